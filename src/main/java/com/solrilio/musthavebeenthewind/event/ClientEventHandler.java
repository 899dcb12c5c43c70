/*
 * Client-only hooks. On the mod bus it binds the skinwalker model's layer to its mesh and sets
 * renderers for both entity types; on the game bus it turns the camera shakes near the player into
 * yaw, pitch and roll offsets each frame.
 */
package com.solrilio.musthavebeenthewind.event;

import com.solrilio.musthavebeenthewind.entity.EntityCameraShake;
import com.solrilio.musthavebeenthewind.entity.MustHaveBeenTheWindEntities;
import com.solrilio.musthavebeenthewind.entity.model.ModelSkinwalker;
import com.solrilio.musthavebeenthewind.entity.renderer.SkinwalkerRenderer;
import com.solrilio.musthavebeenthewind.util.MustHaveBeenTheWindClientUtil;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "musthavebeenthewind", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler
{
	@SubscribeEvent
	public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event)
	{
		event.registerLayerDefinition(ModelSkinwalker.LAYER_LOCATION, ModelSkinwalker::createBodyLayer);
	}
	
	@SubscribeEvent
	public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
	{
		event.registerEntityRenderer(MustHaveBeenTheWindEntities.SKINWALKER.get(), SkinwalkerRenderer::new);
		// Each entity type needs a renderer on the client; the invisible shake gets NoopRenderer,
		// which draws nothing.
		event.registerEntityRenderer(MustHaveBeenTheWindEntities.CAMERA_SHAKE.get(), NoopRenderer::new);
	}
	
	// The camera's angles come on the game bus.
	@EventBusSubscriber(modid = "musthavebeenthewind", value = Dist.CLIENT)
	public static class GameBusEvents
	{
		@SubscribeEvent
		public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event)
		{
			Player player = MustHaveBeenTheWindClientUtil.MC.player;
			// Stays 0 with no shake in range, leaving the angles as they were.
			float magnitude = 0.0F;
			// No shake's radius reaches past 64 blocks.
			for(EntityCameraShake shake : player.level.getEntitiesOfClass(EntityCameraShake.class, player.getBoundingBox().inflate(64.0D)))
			{
				// Shakes add up: three at 0.01875 each give 0.05625.
				magnitude += shake.getShakeAmount(player);
			}
			// Each angle swings at its own rate, so the camera trembles rather than rocks.
			float time = player.tickCount + (float) event.getPartialTick();
			// The partial tick keeps the waves smooth between ticks; each angle moves by up to
			// magnitude × 25 degrees, about 1.4 degrees at 0.05625.
			event.setYaw(event.getYaw() + magnitude * (float) Math.cos(time * 3.0F) * 25.0F);
			event.setPitch(event.getPitch() + magnitude * (float) Math.cos(time * 2.0F) * 25.0F);
			event.setRoll(event.getRoll() + magnitude * (float) Math.cos(time * 4.0F) * 25.0F);
		}
	}
}
