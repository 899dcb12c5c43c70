// Stand-in of Minecraft.
package net.minecraft.client.renderer

import net.minecraft.resources.ResourceLocation

fun interface MultiBufferSource { fun getBuffer(type: RenderType): com.mojang.blaze3d.vertex.VertexConsumer }

/**
 * The texture is ignored here, whereas Minecraft's eyes type binds it.
 */
class RenderType { companion object { @JvmStatic fun eyes(texture: ResourceLocation) = RenderType() } }

object LightTexture { const val FULL_BRIGHT = 15728880 }
