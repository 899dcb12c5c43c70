/*
 * Draws an extra emissive pass of an entity: a second model with its own texture in the eyes
 * render type at full brightness. It renders the model as it stands and never calls setupAnim, so
 * it follows the entity's pose only when given the parent renderer's own, already posed model.
 */
package com.solrilio.musthavebeenthewind.entity.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M>
{
	private final M model;
	private final ResourceLocation texture;
	
	public GlowingLayer(RenderLayerParent<T, M> renderer, M model, ResourceLocation texture)
	{
		super(renderer);
		this.model = model;
		this.texture = texture;
	}
	
	/**
	 * Light, animation and head arguments go unused; NO_OVERLAY skips the hurt tint and colour -1
	 * is opaque white.
	 */
	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Full bright, so it glows however dark it is.
		this.model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.eyes(this.texture)), LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, -1);
	}
}
