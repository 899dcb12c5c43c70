/*
 * Animated shriek skill for a revealed skinwalker at mid range. It sets animation state 2, plays a
 * loud shriek sound when the skill fires, and shakes nearby cameras during the later part of the
 * animation.
 */
package com.solrilio.musthavebeenthewind.entity.ai.goal;

import com.solrilio.musthavebeenthewind.entity.EntityCameraShake;
import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;

import net.minecraft.sounds.SoundEvents;

public class SkinwalkerShriekGoal extends AbstractAnimationGoal<EntitySkinwalker>
{
	public SkinwalkerShriekGoal(EntitySkinwalker mob)
	{
		super(mob);
	}
	
	@Override
	public void start()
	{
		super.start();
		this.mob.setAnimationState(2);
	}
	
	@Override
	public boolean canUse()
	{
		if(this.mob.isMorph())
		{
			return false;
		}
		// Usable only while the target is between 8 and 20 blocks away.
		return super.canUse() && this.mob.distanceTo(this.mob.getTarget()) >= 8.0F && this.mob.distanceTo(this.mob.getTarget()) <= 20.0F;
	}
	
	@Override
	public void performSkill() 
	{
		this.mob.playSound(SoundEvents.SCULK_SHRIEKER_SHRIEK, 5.0F, 1.0F);
		this.skillWarmupDelay = adjustedTickDelay(20);
	}
	
	@Override
	public void tick()
	{
		super.tick();
		// With a using time of 76 and a warmup of 26, the shaking runs on each tick where the
		// animation tick is 50 or less.
		if(this.mob.getAnimationTick() <= this.getSkillUsingTime() - this.getSkillWarmupTime())
		{
			EntityCameraShake.cameraShake(this.mob.level, this.mob.position(), 20.0F, 0.025F, 0, 20);
		}
	}

	@Override
	public int getSkillUsingTime()
	{
		return 76;
	}
	
	@Override
	public int getSkillWarmupTime()
	{
		return 26;
	}
	
	@Override
	public int getSkillUsingInterval() 
	{
		return 120;
	}
}
