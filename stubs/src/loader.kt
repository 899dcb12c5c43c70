// Stand-in of FML.
package net.neoforged.fml

import java.nio.file.*
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.EntityRendererProvider.Context
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.entity.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.*
import net.neoforged.fml.common.*
import net.neoforged.neoforge.client.event.*
import net.neoforged.neoforge.common.*
import net.neoforged.neoforge.event.entity.*

object ModLoader {
	private var loaded = false

	// Once a run: the @Mod class beside META-INF/neoforge.mods.toml gets its mod bus, each subscriber
	// for this side joins its bus, then the loading events go out in the game's order.
	@JvmStatic @Synchronized fun load(dist: Dist) {
		if(loaded) return
		loaded = true
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory")
		val toml = Path.of(javaClass.getResource("/META-INF/neoforge.mods.toml")!!.toURI())
		val modBus = BusBuilder.builder().markerType(net.neoforged.fml.event.IModBusEvent::class.java).build()
		// Every class file under the folder holding META-INF is loaded and checked for
		// annotations.
		for(file in Files.walk(toml.parent.parent).filter { "$it".endsWith(".class") }.toList()) {
			val type = Class.forName("${toml.parent.parent.relativize(file)}".removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader)
			val subscriber = type.getAnnotation(EventBusSubscriber::class.java)
			// Only a constructor taking just the bus is used, where NeoForge also accepts a
			// container and Dist.
			if(type.getAnnotation(Mod::class.java)?.let { "modId=\"${it.value}\"" in Files.readString(toml) } == true) type.getConstructor(IEventBus::class.java).newInstance(modBus)
			if(subscriber != null && dist in subscriber.value) (if(subscriber.bus == EventBusSubscriber.Bus.MOD) modBus else NeoForge.EVENT_BUS).register(type)
		}
		// RegisterEvent goes out only for these three registries.
		listOf(BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB).forEach { modBus.post(net.neoforged.neoforge.registries.RegisterEvent(it)) }
		listOf(EntityAttributeCreationEvent(), RegisterSpawnPlacementsEvent(), net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent()).forEach(modBus::post)
		// Renderers and layer definitions are registered only on the client.
		if(dist == Dist.CLIENT) Minecraft.instance.entityRenderDispatcher.createRenderers(modBus.post(EntityRenderersEvent.RegisterRenderers()).providers, Context(modBus.post(EntityRenderersEvent.RegisterLayerDefinitions()).layers))
	}

	// The start: the egg used 12 blocks from a player; the player comes within 4 blocks at tick 40 and
	// the sun rises at tick 100.
	@JvmStatic fun main(args: Array<String>) {
		load(Dist.CLIENT)
		val level = Level(false)
		val player = Player(level)
		level.addFreshEntity(player)
		val mob = BuiltInRegistries.ITEM.byId.values.filterIsInstance<DeferredSpawnEggItem>()[0].getType(null).spawn(level, BlockPos(12, 0, 0), MobSpawnType.SPAWN_EGG) as Mob
		var tick = 0
		while(!mob.isRemoved) {
			if(++tick == 40) player.setPos(mob.x - 4, 0.0, mob.z)
			level.day = tick >= 100
			level.tick()
			if(tick % 10 == 0 || mob.isRemoved) println("tick $tick: health, animation, disguise, leave time ${mob.getEntityData().values.values}, on fire ${mob.isOnFire()}, removed ${mob.isRemoved}")
		}
	}
}
