/*
 * Turns the mob toward a living target on each game tick while its canLook check allows, leaving
 * the turning itself to the mob's lookAtTarget.
 */
package com.solrilio.musthavebeenthewind.entity.ai.goal;

import com.solrilio.musthavebeenthewind.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class LookAtTargetGoal<T extends Mob & IAnimatable> extends Goal 
{
	private final T mob;
	
	public LookAtTargetGoal(T mob)
	{
		this.mob = mob;
	}
	
	@Override
	public boolean canUse() 
	{
		return this.mob.canLook() && this.mob.getTarget() != null && this.mob.getTarget().isAlive();
	}
	
	@Override
	public void start()
	{
		if(this.mob.getTarget() != null)
		{
			this.mob.lookAtTarget();
		}
	}
	
	@Override
	public void tick()
	{
		// The target can be cleared between the usability check and this tick.
		if(this.mob.getTarget() != null)
		{
			this.mob.lookAtTarget();
		}
	}
	
	@Override
	public boolean requiresUpdateEveryTick()
	{
		return true;
	}
}
