// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.goal.target

import net.minecraft.world.entity.*

open class NearestAttackableTargetGoal<T : LivingEntity>(mob: Mob, targetType: Class<T>, mustSee: Boolean) : net.minecraft.world.entity.ai.goal.Goal() { override fun canUse() = false }

/**
 * Never starts here.
 */
class HurtByTargetGoal(mob: PathfinderMob, vararg toIgnoreDamage: Class<*>) : net.minecraft.world.entity.ai.goal.Goal() { override fun canUse() = false }
