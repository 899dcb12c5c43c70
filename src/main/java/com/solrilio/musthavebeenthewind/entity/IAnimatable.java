/*
 * What animation goals need from their mob: movement gates, target helpers and the animation and
 * freeze countdowns.
 */
package com.solrilio.musthavebeenthewind.entity;

public interface IAnimatable
{
	boolean canMove();
	
	boolean canLook();
	
	void moveToTarget();
	
	void lookAtTarget();
	
	boolean isTargetValid();
	
	int getAnimationState();
	
	int getAnimationTick();
	
	void setAnimationTick(int tick);
	
	void setStopMoveTick(int tick);
}
