// Stand-in of Minecraft.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.*
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.*

object Registries {
	@JvmField val ENTITY_TYPE = ResourceKey<Registry<EntityType<*>>>()
	@JvmField val ITEM = ResourceKey<Registry<Item>>()
	@JvmField val CREATIVE_MODE_TAB = ResourceKey<Registry<CreativeModeTab>>()
}

object BuiltInRegistries {
	@JvmField val ENTITY_TYPE = Registry(Registries.ENTITY_TYPE)
	@JvmField val ITEM = Registry(Registries.ITEM)
	@JvmField val CREATIVE_MODE_TAB = Registry(Registries.CREATIVE_MODE_TAB)
	init {
		for(mob in "cow .9 1.4 .2,sheep .9 1.3 .23,pig .9 .9 .25,chicken .4 .7 .25,horse 1.4 1.6 .225,creeper .6 1.7 .25,zombie .6 1.95 .23,skeleton .6 1.99 .25,spider 1.4 .9 .3".split(",").map { it.split(" ") })
			// Each type is a plain PathfinderMob with size and speed from this list, and prints
			// its bare name.
			ENTITY_TYPE.byId["minecraft:" + mob[0]] = EntityType(::PathfinderMob, EntityDimensions(mob[1].toFloat(), mob[2].toFloat()), mob[0], Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, mob[3].toDouble()))
	}
}
