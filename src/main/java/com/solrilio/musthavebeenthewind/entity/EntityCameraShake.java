/*
 * Carries a camera shake from server to clients as an invisible entity: cameraShake spawns it
 * server-side with its four settings in synched data, the client camera handler sums
 * getShakeAmount over shakes near the player, and tick discards it after duration plus fade ticks.
 * The amount falls linearly from full magnitude at the centre to 0 at the radius, holds for
 * duration ticks, then fades linearly.
 */
package com.solrilio.musthavebeenthewind.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Synched, since the client does the shaking.
public class EntityCameraShake extends Entity
{
	private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.defineId(EntityCameraShake.class, EntityDataSerializers.FLOAT);
	private static final EntityDataAccessor<Float> MAGNITUDE = SynchedEntityData.defineId(EntityCameraShake.class, EntityDataSerializers.FLOAT);
	private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.defineId(EntityCameraShake.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> FADE_DURATION = SynchedEntityData.defineId(EntityCameraShake.class, EntityDataSerializers.INT);
	
	public EntityCameraShake(EntityType<?> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static void cameraShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fadeDuration)
	{
		if(!level.isClientSide)
		{
			EntityCameraShake shake = new EntityCameraShake(MustHaveBeenTheWindEntities.CAMERA_SHAKE.get(), level);
			shake.setPos(pos.x, pos.y, pos.z);
			shake.entityData.set(RADIUS, radius);
			shake.entityData.set(MAGNITUDE, magnitude);
			shake.entityData.set(DURATION, duration);
			shake.entityData.set(FADE_DURATION, fadeDuration);
			level.addFreshEntity(shake);
		}
	}
	
	public float getShakeAmount(Player player)
	{
		// Worked case: radius 20, player 5 blocks off, magnitude 0.025, duration 0, fade 20, age
		// 10 gives distance 0.25, fade 0.5 and 0.025 × 0.5 × 0.75 = 0.009375; before duration ends
		// fade is negative and clamped to 0.
		float distance = this.distanceTo(player) / this.entityData.get(RADIUS);
		float fade = (float) (this.tickCount - this.entityData.get(DURATION)) / this.entityData.get(FADE_DURATION);
		return distance > 1.0F ? 0.0F : this.entityData.get(MAGNITUDE) * (1.0F - Math.max(fade, 0.0F)) * (1.0F - distance);
	}
	
	@Override
	public void tick()
	{
		super.tick();
		if(this.tickCount >= this.entityData.get(DURATION) + this.entityData.get(FADE_DURATION))
		{
			this.discard();
		}
	}
	
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder)
	{
		// Entity's own fields are defined before this and the base method is abstract, so there is
		// no super call.
		builder.define(RADIUS, 0.0F).define(MAGNITUDE, 0.0F).define(DURATION, 0).define(FADE_DURATION, 0);
	}
	
	/**
	 * Nothing to store: the type is built with noSave, so a shake is never written out.
	 */
	@Override
	protected void readAdditionalSaveData(CompoundTag pCompound)
	{
	}
	
	@Override
	protected void addAdditionalSaveData(CompoundTag pCompound)
	{
	}
}
