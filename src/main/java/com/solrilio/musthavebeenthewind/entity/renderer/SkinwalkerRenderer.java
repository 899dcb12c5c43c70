/*
 * Draws the skinwalker either with its own model and glowing layer or, while it is morphed, as a
 * newly created entity of the mimicked type. render picks the branch each frame from isMorph, and
 * only the normal branch goes through the model, the layer and getTextureLocation.
 */
package com.solrilio.musthavebeenthewind.entity.renderer;

import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;
import com.solrilio.musthavebeenthewind.entity.model.ModelSkinwalker;
import com.solrilio.musthavebeenthewind.entity.renderer.layer.GlowingLayer;
import com.solrilio.musthavebeenthewind.util.MustHaveBeenTheWindClientUtil;
import com.solrilio.musthavebeenthewind.util.MustHaveBeenTheWindUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SkinwalkerRenderer extends MobRenderer<EntitySkinwalker, ModelSkinwalker>
{
	public SkinwalkerRenderer(EntityRendererProvider.Context context) 
	{
		// Bakes the mesh from ModelSkinwalker.LAYER_LOCATION; 0.5F is the shadow radius handed to
		// MobRenderer.
		super(context, new ModelSkinwalker(context.bakeLayer(ModelSkinwalker.LAYER_LOCATION)), 0.5F);
		// Layers run only inside super.render, so this one is skipped while the skinwalker is
		// morphed.
		this.addLayer(new GlowingLayer<>(this, this.model, ResourceLocation.fromNamespaceAndPath("musthavebeenthewind", "textures/entity/skinwalker_layer.png")));
	}
	
	@Override
	public void render(EntitySkinwalker skinwalker, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) 
	{
		if(skinwalker.isMorph())
		{
			// While morphed, draw a synced copy of the mimicked entity instead of the skinwalker model
			LivingEntity entity = (LivingEntity) BuiltInRegistries.ENTITY_TYPE.get(skinwalker.getMorph()).create(skinwalker.level);
			// A fresh entity is built from getMorph's registry id on every render call, and its
			// frozen-tick count is set before sync copies the skinwalker's state onto it.
			entity.setTicksFrozen(500);
			MustHaveBeenTheWindUtil.sync(entity, skinwalker);
			
	        // The dispatcher gives the renderer for the created entity's own type.
	        MustHaveBeenTheWindClientUtil.MC.getEntityRenderDispatcher().getRenderer(entity).render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
		}
		else
		{
			// The normal path draws ModelSkinwalker with the texture from getTextureLocation plus
			// the glowing layer.
			super.render(skinwalker, entityYaw, partialTicks, poseStack, buffer, packedLight);
		}
	}

	@Override
	public ResourceLocation getTextureLocation(EntitySkinwalker skinwalker) 
	{
		return ResourceLocation.fromNamespaceAndPath("musthavebeenthewind", "textures/entity/skinwalker.png");
	}
}
