package com.solrilio.musthavebeenthewind.event;

import com.solrilio.musthavebeenthewind.entity.MustHaveBeenTheWindEntities;
import com.solrilio.musthavebeenthewind.entity.model.ModelSkinwalker;
import com.solrilio.musthavebeenthewind.entity.renderer.SkinwalkerRenderer;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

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
		event.registerEntityRenderer(MustHaveBeenTheWindEntities.CAMERA_SHAKE.get(), NoopRenderer::new);
	}
}
