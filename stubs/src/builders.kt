// Stand-in of Minecraft.
package net.minecraft.client.model.geom.builders

import net.minecraft.client.model.geom.*

class CubeDeformation(grow: Float)

class CubeListBuilder {
	fun texOffs(u: Int, v: Int) = this
	fun mirror() = this
	fun mirror(mirror: Boolean) = this
	fun addBox(x: Float, y: Float, z: Float, width: Float, height: Float, depth: Float, deformation: CubeDeformation) = this
	companion object { @JvmStatic fun create() = CubeListBuilder() }
}

class PartDefinition {
	private val children = HashMap<String, PartDefinition>()
	/**
	 * Keeps only the child's name; Minecraft also bakes the cubes and pose into the part.
	 */
	fun addOrReplaceChild(name: String, cubes: CubeListBuilder, pose: PartPose) = PartDefinition().also { children[name] = it }
	fun bake(): ModelPart = ModelPart(children.mapValues { it.value.bake() })
}

class MeshDefinition { val root = PartDefinition() }

class LayerDefinition(val mesh: MeshDefinition) { companion object { @JvmStatic fun create(mesh: MeshDefinition, textureWidth: Int, textureHeight: Int) = LayerDefinition(mesh) } }
