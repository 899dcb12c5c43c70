// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.control

import net.minecraft.world.entity.*

class LookControl(private val mob: Mob) {
	fun setLookAt(entity: Entity, deltaYaw: Float, deltaPitch: Float) {
		mob.yHeadRot = Math.toDegrees(Math.atan2(entity.z - mob.z, entity.x - mob.x)).toFloat() - 90
		mob.xRot = -Math.toDegrees(Math.atan2(entity.getEyeY() - mob.getEyeY(), mob.distanceTo(entity).toDouble())).toFloat()
	}
}
