package com.solrilio.musthavebeenthewind.entity.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

// The lengths are the tick counts of the skinwalker and its goals.
public class SkinwalkerAnimation
{
	public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(5.0F).looping().addAnimation("head", channel(AnimationChannel.Targets.ROTATION, 0.0F, 0.0F, 2.5F, -4.0F, 5.0F, 0.0F)).build();
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.0F).looping().addAnimation("right_leg", channel(AnimationChannel.Targets.ROTATION, 0.0F, 30.0F, 0.5F, -30.0F, 1.0F, 30.0F)).addAnimation("left_leg", channel(AnimationChannel.Targets.ROTATION, 0.0F, -30.0F, 0.5F, 30.0F, 1.0F, -30.0F)).build();
	// Raised by 0.35 s and down at 0.5 s, when the hit lands.
	public static final AnimationDefinition SWING = AnimationDefinition.Builder.withLength(1.25F).addAnimation("right_arm", channel(AnimationChannel.Targets.ROTATION, 0.0F, 0.0F, 0.35F, -160.0F, 0.5F, 20.0F, 1.25F, 0.0F)).build();
	// Thrown back by 1.3 s, the first shriek.
	public static final AnimationDefinition SHRIEK = AnimationDefinition.Builder.withLength(3.8F).addAnimation("head", channel(AnimationChannel.Targets.ROTATION, 0.0F, 0.0F, 1.3F, -45.0F, 3.3F, -45.0F, 3.8F, 0.0F)).build();
	public static final AnimationDefinition TRANSFORM = AnimationDefinition.Builder.withLength(1.6F).addAnimation("body", channel(AnimationChannel.Targets.ROTATION, 0.0F, 70.0F, 1.6F, 0.0F)).build();
	// Sinks into the ground.
	public static final AnimationDefinition LEAVE = AnimationDefinition.Builder.withLength(1.0F).addAnimation("bone", channel(AnimationChannel.Targets.POSITION, 0.0F, 0.0F, 1.0F, 48.0F)).build();
	
	// Keyframes given as pairs of time and value, the value a pitch in degrees for a rotation or a
	// depth for a position.
	private static AnimationChannel channel(AnimationChannel.Target target, float... keys)
	{
		Keyframe[] keyframes = new Keyframe[keys.length / 2];
		for(int i = 0; i < keyframes.length; i++)
		{
			keyframes[i] = new Keyframe(keys[i * 2], target == AnimationChannel.Targets.ROTATION ? KeyframeAnimations.degreeVec(keys[i * 2 + 1], 0.0F, 0.0F) : KeyframeAnimations.posVec(0.0F, -keys[i * 2 + 1], 0.0F), AnimationChannel.Interpolations.LINEAR);
		}
		return new AnimationChannel(target, keyframes);
	}
}
