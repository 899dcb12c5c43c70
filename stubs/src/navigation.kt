// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.navigation

import net.minecraft.world.entity.*
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.phys.Vec3

// The ground is open and flat: the mob walks straight at the goal, its speed a tick, facing the way.
class PathNavigation(private val mob: Mob, level: net.minecraft.world.level.Level) {
	private var goal: Vec3? = null
	private var speedModifier = 0.0
	fun moveTo(x: Double, y: Double, z: Double, speedModifier: Double): Boolean {
		goal = Vec3(x, y, z)
		this.speedModifier = speedModifier
		return true
	}
	fun moveTo(entity: Entity, speedModifier: Double) = moveTo(entity.x, entity.y, entity.z, speedModifier)
	fun stop() { goal = null }
	fun isDone() = goal == null
	fun tick() {
		val goal = goal ?: return
		val step = minOf(1.0, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier / goal.distanceTo(mob.position()))
		mob.yBodyRot = Math.toDegrees(Math.atan2(goal.z - mob.z, goal.x - mob.x)).toFloat() - 90
		mob.yRot = mob.yBodyRot
		mob.setPos(mob.x + (goal.x - mob.x) * step, mob.y + (goal.y - mob.y) * step, mob.z + (goal.z - mob.z) * step)
		if(step == 1.0) this.goal = null
	}
}
