/*
 * Melee swing skill for a revealed skinwalker. It sets animation state 1, does not ask to stop
 * movement when it starts, and deals one hit if the target is still within 3 blocks when the skill
 * fires.
 */
package com.solrilio.musthavebeenthewind.entity.ai.goal;

import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;
import com.solrilio.musthavebeenthewind.util.MustHaveBeenTheWindUtil;

public class SkinwalkerSwingGoal extends AbstractAnimationGoal<EntitySkinwalker>
{
	public SkinwalkerSwingGoal(EntitySkinwalker mob)
	{
		super(mob);
	}
	
	@Override
	public void start()
	{
		super.start();
		this.mob.setAnimationState(1);
	}
	
	@Override
	public boolean stopMovingWhenStart()
	{
		return false;
	}

	@Override
	public boolean canUse()
	{
		if(this.mob.isMorph())
		{
			return false;
		}
		return super.canUse() && MustHaveBeenTheWindUtil.isWithinMeleeAttackRange(this.mob, this.mob.getTarget(), 3.0F);
	}
	
	@Override
	public void performSkill()
	{
		// Range is checked again because the target may have moved or died since canUse passed at
		// the start of the swing.
		if(this.mob.getTarget() != null && MustHaveBeenTheWindUtil.isWithinMeleeAttackRange(this.mob, this.mob.getTarget(), 3.0F))
		{
			this.mob.doHurtTarget(this.mob.getTarget());
		}
	}
	
	@Override
	public int getSkillUsingTime()
	{
		return 25;
	}
	
	@Override
	public int getSkillWarmupTime()
	{
		return 10;
	}
	
	@Override
	public int getSkillUsingInterval()
	{
		return 20;
	}
}
