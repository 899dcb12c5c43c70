// Stand-in of Minecraft.
package net.minecraft.world.phys

class Vec3(@JvmField val x: Double, @JvmField val y: Double, @JvmField val z: Double) {
	fun distanceTo(other: Vec3) = Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z)
	companion object { @JvmStatic fun atBottomCenterOf(pos: net.minecraft.core.BlockPos) = Vec3(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5) }
}

/**
 * A center and radius, not a box.
 */
class AABB(val center: Vec3, val reach: Double) { fun inflate(value: Double) = AABB(center, reach + value) }
