// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.goal.target

import net.minecraft.world.entity.*
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.ai.goal.Goal

open class NearestAttackableTargetGoal<T : LivingEntity>(@JvmField protected val mob: Mob, private val targetType: Class<T>?, mustSee: Boolean) : Goal() {
	@JvmField protected var target: LivingEntity? = null
	private fun range() = mob.getAttributeValue(Attributes.FOLLOW_RANGE)
	override fun canUse() = mob.level.getEntitiesOfClass(targetType!!, mob.getBoundingBox().inflate(range())).firstOrNull { it != mob && it.isAlive() && mob.canAttack(it) }.also { target = it } != null
	override fun canContinueToUse() = mob.target == target && target!!.isAlive() && mob.canAttack(target!!) && mob.distanceTo(target!!) <= range()
	override fun start() { mob.target = target }
	override fun stop() { if(mob.target == target) mob.target = null }
}

class HurtByTargetGoal(mob: PathfinderMob, vararg toIgnoreDamage: Class<*>) : NearestAttackableTargetGoal<LivingEntity>(mob, null, true) {
	private var timestamp = 0
	override fun canUse() = mob.lastHurtByMob.also { target = it } != null && mob.lastHurtByMobTimestamp != timestamp && mob.canAttack(target!!)
	override fun start() {
		super.start()
		timestamp = mob.lastHurtByMobTimestamp
	}
}
