// Stand-in of Minecraft.
package net.minecraft.client.renderer.entity.layers

/**
 * The renderer argument is dropped here, while Minecraft's layer keeps it for getParentModel.
 */
abstract class RenderLayer<T : net.minecraft.world.entity.Entity, M : net.minecraft.client.model.EntityModel<T>>(renderer: net.minecraft.client.renderer.entity.RenderLayerParent<T, M>) {
	abstract fun render(poseStack: com.mojang.blaze3d.vertex.PoseStack, buffer: net.minecraft.client.renderer.MultiBufferSource, packedLight: Int, entity: T, limbSwing: Float, limbSwingAmount: Float, partialTick: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float)
}
