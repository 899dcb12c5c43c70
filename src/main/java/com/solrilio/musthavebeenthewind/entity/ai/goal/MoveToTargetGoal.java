/*
 * Chases a living target on each game tick while the mob's canMove check allows, leaving the
 * pathing itself to the mob's moveToTarget.
 */
package com.solrilio.musthavebeenthewind.entity.ai.goal;

import com.solrilio.musthavebeenthewind.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class MoveToTargetGoal<T extends Mob & IAnimatable> extends Goal 
{
	private final T mob;
	
	public MoveToTargetGoal(T mob)
	{
		this.mob = mob;
	}
	
	@Override
	public boolean canUse()
	{
		return this.mob.canMove() && this.mob.getTarget() != null && this.mob.getTarget().isAlive();
	}
	
	@Override
	public void start()
	{
		if(this.mob.getTarget() != null)
		{
			this.mob.moveToTarget();
		}
	}
	
	@Override
	public void tick()
	{
		if(this.mob.getTarget() != null)
		{
			this.mob.moveToTarget();
		}
	}

	@Override
	public boolean requiresUpdateEveryTick()
	{
		return true;
	}
	
	@Override
	public void stop()
	{
		// Halts navigation when the goal ends, so the mob does not keep walking its last path
		// after losing the target.
		this.mob.getNavigation().stop();
	}
}
