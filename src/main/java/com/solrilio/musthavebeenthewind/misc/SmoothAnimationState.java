package com.solrilio.musthavebeenthewind.misc;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.world.entity.AnimationState;

import org.joml.Vector3f;

// Blends in and out over five ticks instead of snapping the pose.
public class SmoothAnimationState extends AnimationState
{
	private float weight;
	
	public void updateWhen(boolean condition, int tickCount)
	{
		if(condition && this.weight <= 0.0F)
		{
			this.start(tickCount);
		}
		this.weight = Math.max(0.0F, Math.min(1.0F, this.weight + (condition ? 0.2F : -0.2F)));
		this.updateTime(tickCount, 1.0F);
	}
	
	public void animate(HierarchicalModel<?> model, AnimationDefinition definition, float ageInTicks)
	{
		this.updateTime(ageInTicks, 1.0F);
		KeyframeAnimations.animate(model, definition, this.getAccumulatedTime(), this.weight, new Vector3f());
	}
	
	// Fades as the walk, measured as in animateWalk, takes over.
	public void animateIdle(HierarchicalModel<?> model, AnimationDefinition definition, float limbSwingAmount, float maxSpeed, float scale)
	{
		KeyframeAnimations.animate(model, definition, (long) (this.getAccumulatedTime() * scale), this.weight * (1.0F - Math.min(limbSwingAmount * maxSpeed, 1.0F)), new Vector3f());
	}
	
	// limbSwing grows with the distance walked, so the walk plays as fast as the mob goes.
	public static void animateWalk(HierarchicalModel<?> model, AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxSpeed, float scale)
	{
		KeyframeAnimations.animate(model, definition, (long) (limbSwing * 50.0F * scale), Math.min(limbSwingAmount * maxSpeed, 1.0F), new Vector3f());
	}
}
