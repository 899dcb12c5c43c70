// Stand-in of Minecraft.
package net.minecraft.client.model.geom

import com.mojang.blaze3d.vertex.*
import java.util.stream.Stream

data class ModelLayerLocation(val model: net.minecraft.resources.ResourceLocation, val layer: String)

class PartPose(val x: Float, val y: Float, val z: Float) { companion object { @JvmStatic fun offset(x: Float, y: Float, z: Float) = PartPose(x, y, z) } }

class ModelPart(val children: Map<String, ModelPart>, private val initialPose: PartPose?) {
	@JvmField var x = 0F
	@JvmField var y = 0F
	@JvmField var z = 0F
	@JvmField var xRot = 0F
	@JvmField var yRot = 0F
	@JvmField var zRot = 0F
	fun resetPose() {
		x = initialPose!!.x
		y = initialPose.y
		z = initialPose.z
		xRot = 0F
		yRot = 0F
		zRot = 0F
	}
	fun getChild(name: String) = children[name]!!
	fun getAllParts(): Stream<ModelPart> = Stream.concat(Stream.of(this), children.values.stream().flatMap { it.getAllParts() })
	fun render(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int, color: Int) {}
}
