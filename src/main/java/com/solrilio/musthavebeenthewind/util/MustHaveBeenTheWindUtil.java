package com.solrilio.musthavebeenthewind.util;

import net.minecraft.world.entity.LivingEntity;

public class MustHaveBeenTheWindUtil
{
	public static boolean isWithinMeleeAttackRange(LivingEntity mob, LivingEntity target, float range)
	{
		return mob.distanceTo(target) <= range;
	}
	
	// Copies what a renderer reads, so the copy draws in the entity's place and pose.
	public static void sync(LivingEntity copy, LivingEntity entity)
	{
		copy.setPos(entity.getX(), entity.getY(), entity.getZ());
		copy.xo = entity.xo;
		copy.yo = entity.yo;
		copy.zo = entity.zo;
		copy.setYRot(entity.getYRot());
		copy.yRotO = entity.yRotO;
		copy.setXRot(entity.getXRot());
		copy.xRotO = entity.xRotO;
		copy.yBodyRot = entity.yBodyRot;
		copy.yBodyRotO = entity.yBodyRotO;
		copy.yHeadRot = entity.yHeadRot;
		copy.yHeadRotO = entity.yHeadRotO;
		copy.tickCount = entity.tickCount;
		// A new copy's limbs are at rest, so one update brings them to the entity's.
		copy.walkAnimation.update(entity.walkAnimation.position(), 1.0F);
		copy.walkAnimation.setSpeed(entity.walkAnimation.speed());
	}
}
