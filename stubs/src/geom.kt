// Stand-in of Minecraft.
package net.minecraft.client.model.geom

import com.mojang.blaze3d.vertex.*
import java.util.stream.Stream

class ModelLayerLocation(model: net.minecraft.resources.ResourceLocation, layer: String)

class PartPose { companion object { @JvmStatic fun offset(x: Float, y: Float, z: Float) = PartPose() } }

class ModelPart(private val children: Map<String, ModelPart>) {
	@JvmField var xRot = 0F
	@JvmField var yRot = 0F
	/**
	 * Does nothing here; the game's restores the initial pose.
	 */
	fun resetPose() {}
	fun getChild(name: String) = children[name]!!
	fun getAllParts(): Stream<ModelPart> = Stream.concat(Stream.of(this), children.values.stream().flatMap { it.getAllParts() })
	fun render(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int, color: Int) {}
}
