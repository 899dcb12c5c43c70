// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.goal

import net.minecraft.world.entity.*
import net.minecraft.world.phys.Vec3

abstract class Goal {
	var priority = 0
	var running = false
	var moves = false
	abstract fun canUse(): Boolean
	open fun canContinueToUse() = canUse()
	open fun start() {}
	open fun stop() {}
	open fun tick() {}
	open fun requiresUpdateEveryTick() = false
	protected fun adjustedTickDelay(ticks: Int) = ticks
}

// Goals start by priority; one that moves the mob waits for any moving one of the same or higher.
class GoalSelector : ArrayList<Goal>() {
	fun addGoal(priority: Int, goal: Goal) {
		goal.priority = priority
		add(goal)
		sortBy { it.priority }
	}
	fun tick() {
		filter { it.running && !it.canContinueToUse() }.forEach(::stop)
		for(goal in this) if(!goal.running && !(goal.moves && any { it.running && it.moves && it.priority <= goal.priority }) && goal.canUse()) {
			if(goal.moves) filter { it.running && it.moves }.forEach(::stop)
			goal.running = true
			goal.start()
		}
		filter { it.running }.forEach(Goal::tick)
	}
	private fun stop(goal: Goal) {
		goal.running = false
		goal.stop()
	}
}

open class FleeSunGoal(@JvmField protected val mob: PathfinderMob, speedModifier: Double) : Goal() {
	private var wanted: Vec3? = null
	init { moves = true }
	override fun canUse() = mob.target == null && mob.level.isDay() && mob.isOnFire() && mob.level.canSeeSky(mob.blockPosition()) && mob.getItemBySlot(EquipmentSlot.HEAD).isEmpty() && setWantedPos()
	protected fun setWantedPos() = getHidePos().also { wanted = it } != null
	override fun canContinueToUse() = !mob.getNavigation().isDone()
	override fun start() { mob.getNavigation().moveTo(wanted!!.x, wanted!!.y, wanted!!.z, 1.0) }
	protected open fun getHidePos(): Vec3? = null
}

open class RandomStrollGoal(@JvmField protected val mob: PathfinderMob, speedModifier: Double, private val interval: Int) : Goal() {
	init { moves = true }
	override fun canUse() = mob.getRandom().nextInt(interval) == 0
	override fun canContinueToUse() = !mob.getNavigation().isDone()
	override fun start() { mob.getNavigation().moveTo(mob.x + mob.getRandom().nextInt(21) - 10, mob.y, mob.z + mob.getRandom().nextInt(21) - 10, 1.0) }
}
