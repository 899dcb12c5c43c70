// Stand-in of NeoForge.
package net.neoforged.neoforge.client.event

import java.util.function.Supplier
import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.world.entity.*
import net.neoforged.bus.api.Event

abstract class EntityRenderersEvent : Event(), net.neoforged.fml.event.IModBusEvent {
	class RegisterLayerDefinitions : EntityRenderersEvent() {
		val layers = HashMap<ModelLayerLocation, Supplier<LayerDefinition>>()
		fun registerLayerDefinition(layerLocation: ModelLayerLocation, supplier: Supplier<LayerDefinition>) { layers[layerLocation] = supplier }
	}
	class RegisterRenderers : EntityRenderersEvent() {
		val providers = HashMap<EntityType<*>, EntityRendererProvider<*>>()
		fun <T : Entity> registerEntityRenderer(entityType: EntityType<out T>, entityRendererProvider: EntityRendererProvider<T>) { providers[entityType] = entityRendererProvider }
	}
}

abstract class ViewportEvent : Event() {
	/**
	 * Angles start at 0 and the partial tick is always 0 here; NeoForge passes the camera's angles
	 * and the frame's partial tick.
	 */
	class ComputeCameraAngles : ViewportEvent() {
		var yaw = 0F
		var pitch = 0F
		var roll = 0F
		fun getPartialTick() = 0.0
	}
}
