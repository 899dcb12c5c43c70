/*
 * Base for monsters that play one animation at a time: a synched int picks what clients show, a
 * server-side countdown in animationTick calls onAnimationEnd when it runs out, and a second
 * countdown in stopMoveTick keeps canMove and canLook false meanwhile. Animation goals set both
 * countdowns through IAnimatable, and customServerAiStep holds the freeze after the goals have
 * run.
 */
package com.solrilio.musthavebeenthewind.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AbstractAnimatableMonster extends Monster implements IAnimatable
{
	// 0 is idle. Synched, since the client picks the animation to play from it.
	public static final EntityDataAccessor<Integer> ANIMATION_STATE = SynchedEntityData.defineId(AbstractAnimatableMonster.class, EntityDataSerializers.INT);
	/**
	 * Ticks left in the current animation; at 0 nothing is counting, so the end callback is not
	 * fired again.
	 */
	private int animationTick;
	/**
	 * Ticks left in the freeze; tick runs it down on both sides.
	 */
	private int stopMoveTick;
	
	public AbstractAnimatableMonster(EntityType<? extends Monster> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder)
	{
		super.defineSynchedData(builder);
		builder.define(ANIMATION_STATE, 0);
	}
	
	@Override
	protected void registerGoals()
	{
		// Below the subclass's goals, so wandering only fills the time between them.
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 1.0D, this.getMoveInterval()));
	}
	
	@Override
	public void tick()
	{
		super.tick();
		if(this.stopMoveTick > 0)
		{
			this.stopMoveTick--;
		}
		// The client only follows the synched state.
		if(!this.level.isClientSide && this.animationTick > 0 && --this.animationTick == 0)
		{
			// Gets the state that was playing, so an override can chain into another; the base
			// returns to idle, which lets AbstractAnimationGoal.canUse start the next skill.
			this.onAnimationEnd(this.getAnimationState());
		}
	}
	
	@Override
	protected void customServerAiStep()
	{
		// After the goals, so no path they set this tick moves a frozen mob.
		if(!this.canMove())
		{
			this.getNavigation().stop();
		}
	}
	
	public boolean onAnimationEnd(int animationState)
	{
		this.setAnimationState(0);
		return true;
	}
	
	// RandomStrollGoal's own default.
	public int getMoveInterval()
	{
		return 120;
	}
	
	@Override
	public boolean canMove()
	{
		return this.stopMoveTick <= 0;
	}
	
	@Override
	public boolean canLook()
	{
		return this.stopMoveTick <= 0;
	}
	
	@Override
	public boolean isTargetValid()
	{
		// A dead target fails too, so no animation goal starts against it.
		return this.getTarget() != null && this.getTarget().isAlive();
	}
	
	@Override
	public void moveToTarget()
	{
		this.getNavigation().moveTo(this.getTarget(), 1.0D);
	}
	
	@Override
	public void lookAtTarget()
	{
		// Turns the head at most 30 degrees a tick in yaw and pitch toward the target.
		this.getLookControl().setLookAt(this.getTarget(), 30.0F, 30.0F);
	}
	
	@Override
	public int getAnimationState()
	{
		return this.entityData.get(ANIMATION_STATE);
	}
	
	public void setAnimationState(int state)
	{
		this.entityData.set(ANIMATION_STATE, state);
	}
	
	public boolean isAnimationPlaying(int state)
	{
		return this.getAnimationState() == state;
	}
	
	@Override
	public int getAnimationTick()
	{
		return this.animationTick;
	}
	
	@Override
	public void setAnimationTick(int tick)
	{
		this.animationTick = tick;
	}
	
	@Override
	public void setStopMoveTick(int tick)
	{
		this.stopMoveTick = tick;
	}
}
