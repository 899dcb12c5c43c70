/*
 * Hooks the skinwalker into mod-bus setup events: one handler supplies the attribute set each
 * instance is built with, another the rule deciding where natural spawns may land. Both read the
 * registered entity type, so they rely on it being registered first.
 */
package com.solrilio.musthavebeenthewind.event;

import com.solrilio.musthavebeenthewind.entity.MustHaveBeenTheWindEntities;
import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "musthavebeenthewind", bus = EventBusSubscriber.Bus.MOD)
public class EventHandler 
{
	@SuppressWarnings("unused")
	@SubscribeEvent
	public static void onFMLCommonSetup(FMLCommonSetupEvent event)
	{
		
	}
	
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event)
	{
		event.put(MustHaveBeenTheWindEntities.SKINWALKER.get(), EntitySkinwalker.createAttributes().build());
	}
	
	@SubscribeEvent
	public static void onSpawnPlacementRegister(RegisterSpawnPlacementsEvent event) 
	{
		// Spawns are placed on the ground using the motion-blocking heightmap that ignores leaves
		// and must pass the standard monster check; AND combines this predicate with any already
		// registered for the type.
		event.register(MustHaveBeenTheWindEntities.SKINWALKER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, RegisterSpawnPlacementsEvent.Operation.AND);
	}
}
