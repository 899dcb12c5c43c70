// Stand-in of Minecraft.
package net.minecraft.client.animation

import org.joml.Vector3f

class Keyframe(timestamp: Float, target: Vector3f, interpolation: AnimationChannel.Interpolation)

class AnimationChannel(target: Target, vararg keyframes: Keyframe) {
	interface Target
	interface Interpolation
	object Targets {
		@JvmField val POSITION = object : Target {}
		@JvmField val ROTATION = object : Target {}
	}
	object Interpolations { @JvmField val LINEAR = object : Interpolation {} }
}

class AnimationDefinition {
	class Builder {
		fun looping() = this
		fun addAnimation(bone: String, channel: AnimationChannel) = this
		fun build() = AnimationDefinition()
		companion object { @JvmStatic fun withLength(length: Float) = Builder() }
	}
}

object KeyframeAnimations {
	/**
	 * Poses nothing, unlike Minecraft, which sets each part's pose; posVec and degreeVec here
	 * return zero vectors.
	 */
	@JvmStatic fun animate(model: net.minecraft.client.model.HierarchicalModel<*>, definition: AnimationDefinition, accumulatedTime: Long, scale: Float, cache: Vector3f) {}
	@JvmStatic fun posVec(x: Float, y: Float, z: Float) = Vector3f()
	@JvmStatic fun degreeVec(x: Float, y: Float, z: Float) = Vector3f()
}
