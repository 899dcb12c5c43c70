// Stand-in of Minecraft.
package net.minecraft.client.animation

import net.minecraft.client.model.HierarchicalModel
import net.minecraft.client.model.geom.ModelPart
import org.joml.Vector3f

class Keyframe(val timestamp: Float, val target: Vector3f, val interpolation: AnimationChannel.Interpolation)

class AnimationChannel(val target: Target, vararg val keyframes: Keyframe) {
	fun interface Target { fun apply(part: ModelPart, value: Vector3f) }
	interface Interpolation
	object Targets {
		@JvmField val POSITION = Target(ModelPart::offsetPos)
		@JvmField val ROTATION = Target(ModelPart::offsetRotation)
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
	@JvmStatic fun animate(model: HierarchicalModel<*>, definition: AnimationDefinition, accumulatedTime: Long, scale: Float, cache: Vector3f) {
		val time = if(definition.looping) accumulatedTime / 1000F % definition.lengthInSeconds else accumulatedTime / 1000F
		for((bone, channel) in definition.boneAnimations) {
			val keys = channel.keyframes
			val to = (1 until keys.size).firstOrNull { keys[it].timestamp >= time } ?: keys.lastIndex
			val progress = minOf(1F, (time - keys[to - 1].timestamp) / (keys[to].timestamp - keys[to - 1].timestamp))
			channel.target.apply(model.getAnyDescendantWithName(bone).get(), keys[to - 1].target.lerp(keys[to].target, progress, cache).mul(scale))
		}
	}
	@JvmStatic fun posVec(x: Float, y: Float, z: Float) = Vector3f(x, -y, z)
	@JvmStatic fun degreeVec(x: Float, y: Float, z: Float) = Vector3f(x, y, z).mul(Math.PI.toFloat() / 180)
}
