// Stand-in of Minecraft.
package net.minecraft.client.renderer

import net.minecraft.resources.ResourceLocation

fun interface MultiBufferSource { fun getBuffer(type: RenderType): com.mojang.blaze3d.vertex.VertexConsumer }

data class RenderType(val name: String, val texture: ResourceLocation?) {
	companion object {
		@JvmStatic fun entityCutoutNoCull(texture: ResourceLocation?) = RenderType("entity_cutout_no_cull", texture)
		@JvmStatic fun eyes(texture: ResourceLocation) = RenderType("eyes", texture)
	}
}

object LightTexture { const val FULL_BRIGHT = 15728880 }
