// Stand-in of NeoForge.
package net.neoforged.neoforge.event.entity

import net.minecraft.world.entity.*
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.level.levelgen.Heightmap
import net.neoforged.bus.api.Event
import net.neoforged.fml.event.IModBusEvent

class EntityAttributeCreationEvent : Event(), IModBusEvent { fun put(entity: EntityType<out LivingEntity>, map: AttributeSupplier) { entity.attributes.values.putAll(map.values) } }

class RegisterSpawnPlacementsEvent : Event(), IModBusEvent {
	/**
	 * Placement type, heightmap and operation are ignored; the predicate always replaces any
	 * earlier one.
	 */
	fun <T : Entity> register(entityType: EntityType<T>, placementType: SpawnPlacementType, heightmap: Heightmap.Types, predicate: SpawnPlacements.SpawnPredicate<T>, operation: Operation) { SpawnPlacements.DATA_BY_TYPE[entityType] = predicate }
	enum class Operation { OR, AND, REPLACE }
}
