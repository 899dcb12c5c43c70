/*
 * Base goal for a timed skill: it starts when the target is valid, the animation state is 0 and
 * the cooldown has passed, sets the mob's animation countdown, and by default its freeze, to
 * getSkillUsingTime, calls performSkill when the warmup runs out and ends with the countdown.
 */
package com.solrilio.musthavebeenthewind.entity.ai.goal;

import com.solrilio.musthavebeenthewind.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class AbstractAnimationGoal<T extends Mob & IAnimatable> extends Goal
{
	protected final T mob;
	// Ticks left before performSkill, which may set it again to repeat.
	protected int skillWarmupDelay;
	private int nextUseTick;
	
	public AbstractAnimationGoal(T mob)
	{
		this.mob = mob;
	}
	
	@Override
	public boolean canUse()
	{
		return this.mob.isTargetValid() && this.mob.getAnimationState() == 0 && this.mob.tickCount >= this.nextUseTick;
	}
	
	@Override
	public boolean canContinueToUse()
	{
		return this.mob.getAnimationTick() > 0;
	}
	
	@Override
	public void start()
	{
		this.mob.setAnimationTick(this.getSkillUsingTime());
		// With requiresUpdateEveryTick true, adjustedTickDelay returns the warmup unchanged.
		this.skillWarmupDelay = adjustedTickDelay(this.getSkillWarmupTime());
		if(this.stopMovingWhenStart())
		{
			this.mob.setStopMoveTick(this.getSkillUsingTime());
		}
	}
	
	@Override
	public void tick()
	{
		// Fires only when the delay hits exactly 0: a warmup of 5 fires on the fifth tick, one of
		// 0 never.
		if(--this.skillWarmupDelay == 0)
		{
			this.performSkill();
		}
	}
	
	@Override
	public void stop()
	{
		// The cooldown counts from the end: stopping at age 100 with an interval of 40 lets canUse
		// pass again from 140.
		this.nextUseTick = this.mob.tickCount + this.getSkillUsingInterval();
	}
	
	@Override
	public boolean requiresUpdateEveryTick()
	{
		return true;
	}
	
	public boolean stopMovingWhenStart()
	{
		return true;
	}
	
	public abstract void performSkill();
	
	public abstract int getSkillUsingTime();
	
	public abstract int getSkillWarmupTime();
	
	public abstract int getSkillUsingInterval();
}
