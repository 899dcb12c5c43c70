// Stand-in of Minecraft.
package net.minecraft.client.animation

import net.minecraft.client.model.HierarchicalModel
import org.joml.Vector3f

class Keyframe(val timestamp: Float, val target: Vector3f, val interpolation: AnimationChannel.Interpolation)

class AnimationChannel(val target: Target, vararg val keyframes: Keyframe) {
	interface Target
	interface Interpolation
	object Targets {
		@JvmField val POSITION = object : Target {}
		@JvmField val ROTATION = object : Target {}
	}
	object Interpolations { @JvmField val LINEAR = object : Interpolation {} }
}

class AnimationDefinition(val lengthInSeconds: Float, val looping: Boolean, val boneAnimations: Map<String, AnimationChannel>) {
	class Builder(private val length: Float) {
		private var looping = false
		private val animations = HashMap<String, AnimationChannel>()
		fun looping() = apply { looping = true }
		fun addAnimation(bone: String, channel: AnimationChannel) = apply { animations[bone] = channel }
		fun build() = AnimationDefinition(length, looping, animations)
		companion object { @JvmStatic fun withLength(length: Float) = Builder(length) }
	}
}

object KeyframeAnimations {
	@JvmStatic fun animate(model: HierarchicalModel<*>, definition: AnimationDefinition, accumulatedTime: Long, scale: Float, cache: Vector3f) {}
	@JvmStatic fun posVec(x: Float, y: Float, z: Float) = Vector3f(x, -y, z)
	@JvmStatic fun degreeVec(x: Float, y: Float, z: Float) = Vector3f(x, y, z).mul(Math.PI.toFloat() / 180)
}
