// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.goal

import net.minecraft.world.entity.PathfinderMob
import net.minecraft.world.phys.Vec3

abstract class Goal {
	abstract fun canUse(): Boolean
	open fun canContinueToUse() = canUse()
	open fun start() {}
	open fun stop() {}
	open fun tick() {}
	open fun requiresUpdateEveryTick() = false
	/**
	 * Unchanged here; the game halves delays for goals not ticked every tick.
	 */
	protected fun adjustedTickDelay(ticks: Int) = ticks
}

/**
 * Goals are dropped, so none ever run.
 */
class GoalSelector { fun addGoal(priority: Int, goal: Goal) {} }

open class FleeSunGoal(@JvmField protected val mob: PathfinderMob, speedModifier: Double) : Goal() {
	override fun canUse() = false
	protected fun setWantedPos() = getHidePos() != null
	protected open fun getHidePos(): Vec3? = null
}

open class RandomStrollGoal(mob: PathfinderMob, speedModifier: Double, interval: Int) : Goal() { override fun canUse() = false }
