// Stand-in of Minecraft.
package net.minecraft.client.model

import com.mojang.blaze3d.vertex.*
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.world.entity.Entity

abstract class EntityModel<T : Entity> {
	abstract fun setupAnim(entity: T, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float)
	abstract fun renderToBuffer(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int, color: Int)
}

/**
 * renderToBuffer stays abstract here, whereas Minecraft's HierarchicalModel draws root() itself.
 */
abstract class HierarchicalModel<E : Entity> : EntityModel<E>() {
	abstract fun root(): ModelPart
}
