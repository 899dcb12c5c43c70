/*
 * A monster that spawns disguised as a random mob from a fixed list, borrowing that mob's size,
 * speed and sounds, and it cannot attack, look or chase while disguised. A player within 5 blocks,
 * or damage from an entity, calls transform, which clears the morph id and plays the reveal
 * animation. After that the look, move, swing and shriek goals drive it. A synced leave countdown
 * ends in a leave animation, and the end of that animation discards the entity.
 */
package com.solrilio.musthavebeenthewind.entity.living;

import com.solrilio.musthavebeenthewind.entity.AbstractAnimatableMonster;
import com.solrilio.musthavebeenthewind.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.musthavebeenthewind.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.musthavebeenthewind.entity.ai.goal.SkinwalkerShriekGoal;
import com.solrilio.musthavebeenthewind.entity.ai.goal.SkinwalkerSwingGoal;
import com.solrilio.musthavebeenthewind.misc.SmoothAnimationState;

import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.util.ObfuscationReflectionHelper;

public class EntitySkinwalker extends AbstractAnimatableMonster
{
	/**
	 * Candidate disguises; finalizeSpawn picks one, and each entry must parse as an entity type id
	 * for getMorphEntity.
	 */
	public static final List<String> LIST = List.of("minecraft:cow", "minecraft:sheep", "minecraft:pig", "minecraft:chicken", "minecraft:horse", "minecraft:creeper", "minecraft:zombie", "minecraft:skeleton", "minecraft:spider");
	/**
	 * Synced id of the current disguise; a blank value means the skinwalker has transformed, as
	 * isMorph checks.
	 */
	public static final EntityDataAccessor<String> MORPH_ID = SynchedEntityData.defineId(EntitySkinwalker.class, EntityDataSerializers.STRING);
	/**
	 * Synced countdown in ticks toward leaving; finalizeSpawn replaces the default 1000 with a
	 * value from 600 to 999.
	 */
	public static final EntityDataAccessor<Integer> LEAVE_TIME = SynchedEntityData.defineId(EntitySkinwalker.class, EntityDataSerializers.INT);
	
	/**
	 * Client-side animation states, one per animation number used in tick: 0 idle, 1 swing, 2
	 * shriek, 3 transform, 4 leave.
	 */
	public final SmoothAnimationState idleAnimationState = new SmoothAnimationState();
	public final SmoothAnimationState swingAnimationState = new SmoothAnimationState();
	public final SmoothAnimationState shriekAnimationState = new SmoothAnimationState();
	public final SmoothAnimationState transformAnimationState = new SmoothAnimationState();
	public final SmoothAnimationState leaveAnimationState = new SmoothAnimationState();
	
	public EntitySkinwalker(EntityType<? extends Monster> pEntityType, Level pLevel) 
	{
		super(pEntityType, pLevel);
	}
	
	/**
	 * While disguised, the 0.2 base speed is replaced by the disguise's speed, and transform sets
	 * it to 0.35.
	 */
	public static AttributeSupplier.Builder createAttributes() 
	{
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 100.0D)
				.add(Attributes.FOLLOW_RANGE, 60.0D)
				.add(Attributes.ATTACK_DAMAGE, 7.0D)
				.add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
				.add(Attributes.MOVEMENT_SPEED, 0.2F)
				.add(Attributes.STEP_HEIGHT, 1.0D);
	}
	
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) 
	{
		super.defineSynchedData(builder);
		builder.define(MORPH_ID, "minecraft:sheep");
		builder.define(LEAVE_TIME, 1000);
	}
	
	@Override
	protected void registerGoals() 
	{
		super.registerGoals();
		
		// All goals share priority 0; the look and move goals set no control flags, so those two
		// can run alongside each other.
		this.goalSelector.addGoal(0, new LookAtTargetGoal<>(this));
		this.goalSelector.addGoal(0, new MoveToTargetGoal<>(this));
		this.goalSelector.addGoal(0, new SkinwalkerSwingGoal(this));
		this.goalSelector.addGoal(0, new SkinwalkerShriekGoal(this));
		this.goalSelector.addGoal(0, new FleeSunGoal(this, 1.0D) 
		{
			public boolean canUse() 
			{
		         // Skipped while the transform animation plays. In light above 5 it searches for
		         // shade whatever the base sun check says; otherwise it falls back to that check.
		         if (EntitySkinwalker.this.isAnimationPlaying(3))
		         {
		            return false;
		         }
		         if (this.mob.level.getMaxLocalRawBrightness(this.mob.blockPosition()) > 5) 
		         {
		            return setWantedPos();
		         }
		         return super.canUse();
		    }

		    /**
		     * Return a position to hide in
		     */
		    @Nullable
		    protected Vec3 getHidePos()
		    {
		         RandomSource random = this.mob.getRandom();
		         BlockPos blockpos = this.mob.blockPosition();

		         // Ten random tries; offsets span -5 to 9 blocks on x and z and -3 to 2 on y, and
		         // a spot is accepted if it has no sky view or its light is below 5.
		         for (int i = 0; i < 10; ++i)
		         {
		            BlockPos spot = blockpos.offset(random.nextInt(15) - 5, random.nextInt(6) - 3, random.nextInt(15) - 5);
		            if (!this.mob.level.canSeeSky(spot) || this.mob.level.getMaxLocalRawBrightness(spot) < 5)
		            {
		               return Vec3.atBottomCenterOf(spot);
		            }
		         }
		         return null;
		    }

			@Override
			public void stop()
			{
				this.mob.getNavigation().stop();
			}
		});
		this.targetSelector.addGoal(0, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(0, new NearestAttackableTargetGoal<Player>(this, Player.class, false));
    }
	
	@Override
	public void tick()
	{
		super.tick();
		// Recomputes the hitbox on each tick because getDefaultDimensions switches from the
		// disguise's size to its own once transform clears the morph id.
		this.refreshDimensions();
		if(this.level.isClientSide)
		{
			this.idleAnimationState.updateWhen(this.getAnimationState() == 0, this.tickCount);
			this.swingAnimationState.updateWhen(this.isAnimationPlaying(1), this.tickCount);
			this.shriekAnimationState.updateWhen(this.isAnimationPlaying(2), this.tickCount);
			this.transformAnimationState.updateWhen(this.isAnimationPlaying(3), this.tickCount);
			this.leaveAnimationState.updateWhen(this.isAnimationPlaying(4), this.tickCount);
		}
		if(this.isMorph())
		{
			// Reveals when any player is within 5 blocks; otherwise keeps the base speed matched
			// to the disguise.
			Player player = this.level.getNearestPlayer(this.getX(), this.getY(), this.getZ(), 5.0F, true);
			if(player != null)
			{
				this.transform();
			}
			else if(this.getAttributeBaseValue(Attributes.MOVEMENT_SPEED) != this.getMorphEntity().getAttributeBaseValue(Attributes.MOVEMENT_SPEED))
			{
				this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(this.getMorphEntity().getAttributeBaseValue(Attributes.MOVEMENT_SPEED));
			}
		}
		else
		{
			// The countdown runs while isTargetValid is false, or once it is at 60 or below, even
			// with a target. Example: the sun caps it at 60, it reaches 0 about 60 ticks later,
			// and on the next tick in state 0 the 20-tick leave animation starts.
			if(!this.isTargetValid() || this.getLeaveTime() <= 60)
			{
				this.setLeaveTime(this.getLeaveTime() - 1);
				if(this.getLeaveTime() <= 0 && this.getAnimationState() == 0)
				{
					this.setAnimationState(4);
					this.setAnimationTick(20);
					this.setStopMoveTick(this.getAnimationTick());
				}
			}
		}
		if(this.isAnimationPlaying(4))
		{
			// Repeated on every tick, so any path a goal starts during the leave animation is
			// cancelled again.
			this.getNavigation().stop();
		}
		
		if(this.isAlive())
		{
			// A head item absorbs the sun, losing 0 or 1 durability per tick and breaking at its
			// max damage. Without one, the skinwalker burns for 8 seconds and its leave time is
			// capped at 60.
			boolean burning = this.isSunBurnTick();
			if (burning) 
			{
				ItemStack stack = this.getItemBySlot(EquipmentSlot.HEAD);
				if(!stack.isEmpty()) 
				{
					if(stack.isDamageableItem()) 
					{
						stack.setDamageValue(stack.getDamageValue() + this.random.nextInt(2));
						if(stack.getDamageValue() >= stack.getMaxDamage())
						{
							this.onEquippedItemBroken(stack.getItem(), EquipmentSlot.HEAD);
							this.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
						}
					}
					burning = false;
				}
				if (burning) 
				{
					if(this.getLeaveTime() > 60)
					{
						this.setLeaveTime(60);
					}
					this.igniteForSeconds(8.0F);
				}
			}
		}
	}
	
	@Override
	public boolean onAnimationEnd(int animationState)
	{
		// Removes the entity when the leave animation ends, without a death.
		if(animationState == 4)
		{
			this.discard();
		}
		return super.onAnimationEnd(animationState);
	}
	
	@Override
	public int getMoveInterval()
	{
		return 120;
	}
	
	@Override
	protected SoundEvent getHurtSound(DamageSource pDamageSource)
	{
		if(this.isMorph())
		{
			// While disguised, the disguise's protected getter is called by reflection on a new
			// instance of that type; if the call throws, the trace is printed and its own sound is
			// used instead.
			Method m = ObfuscationReflectionHelper.findMethod(LivingEntity.class, "getHurtSound", DamageSource.class);
			m.setAccessible(true);
			try 
			{
				return (SoundEvent) m.invoke(this.getMorphEntity(), pDamageSource);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return SoundEvents.WARDEN_HURT;
	}
	
	@Override
	protected SoundEvent getAmbientSound()
	{
		if(this.isMorph())
		{
			// Same lookup as getHurtSound, but through Mob, which declares getAmbientSound.
			Method m = ObfuscationReflectionHelper.findMethod(Mob.class, "getAmbientSound");
			m.setAccessible(true);
			try 
			{
				return (SoundEvent) m.invoke(this.getMorphEntity());
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return SoundEvents.ZOMBIE_AMBIENT;
	}
	
	@Override
	protected void playStepSound(BlockPos pPos, BlockState pBlock) 
	{
		this.playSound(SoundEvents.ZOMBIE_STEP, 0.15F, 1.0F);
	}
	
	@Override
	protected SoundEvent getDeathSound() 
	{
		if(this.isMorph())
		{
			Method m = ObfuscationReflectionHelper.findMethod(LivingEntity.class, "getDeathSound");
			m.setAccessible(true);
			try 
			{
				return (SoundEvent) m.invoke(this.getMorphEntity());
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return SoundEvents.ZOMBIE_DEATH;
	}
	
	@Override
	public EntityDimensions getDefaultDimensions(Pose pPose)
	{
		if(this.isMorph())
		{
			// The size comes from a new entity of the disguise type; refreshDimensions in tick
			// applies it.
			return this.getMorphEntity().getDimensions(pPose);
		}
		return super.getDefaultDimensions(pPose);
	}
	
	@Override
	public float getVoicePitch()
	{
		if(this.isMorph())
		{
			return this.getMorphEntity().getVoicePitch();
		}
		return 0.1F;
	}
	
	@Override
	protected float getSoundVolume() 
	{
		if(this.isMorph())
		{
			Method m = ObfuscationReflectionHelper.findMethod(LivingEntity.class, "getSoundVolume");
			m.setAccessible(true);
			try 
			{
				// A failed reflective call falls back to the same 5.0 used when not disguised.
				return (float) m.invoke(this.getMorphEntity());
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				return 5.0F;
			}
		}
		return 5.0F;
	}
	
	@Override
	public boolean canAttack(LivingEntity pTarget) 
	{
		return super.canAttack(pTarget) && !this.isMorph();
    }

	@Nullable
	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
			MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData)
	{
		// The leave time falls between 600 and 999 because nextInt's upper bound is exclusive.
		this.setMorphId(Util.getRandom(EntitySkinwalker.LIST, this.random));
		this.setLeaveTime(random.nextInt(600, 1000));
		return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
	}
	
	@Override
	public boolean hurt(DamageSource pSource, float pAmount)
	{
		// Damage with a source entity reveals the skinwalker and is cancelled; damage without an
		// entity still applies while disguised.
		if(pSource.getEntity() != null && this.isMorph())
		{
			this.transform();
			return false;
		}
		return super.hurt(pSource, pAmount);
	}
	
	@Override
	public void moveToTarget()
	{
		if(!this.isMorph())
		{
			// Chases only after transforming, and only while the light at its feet is below 5.
			if(this.level.getMaxLocalRawBrightness(this.blockPosition()) < 5)
			{
				super.moveToTarget();
			}
		}
	}
	
	@Override
	public void lookAtTarget()
	{
		if(!this.isMorph())
		{
			super.lookAtTarget();
		}
	}
	
    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) 
    {
		super.addAdditionalSaveData(pCompound);
      	pCompound.putString("MorphId", this.getMorphId());
      	pCompound.putInt("LeaveTime", this.getLeaveTime());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) 
    {
    	super.readAdditionalSaveData(pCompound);
    	// A missing LeaveTime tag reads as 0, so a transformed skinwalker loaded without it starts
    	// leaving on its first tick in state 0.
    	this.setMorphId(pCompound.getString("MorphId"));
    	this.setLeaveTime(pCompound.getInt("LeaveTime"));
    }
    
    public void setLeaveTime(int time)
    {
    	this.entityData.set(LEAVE_TIME, time);
    }
    
    public int getLeaveTime()
    {
    	return this.entityData.get(LEAVE_TIME);
    }
    
	public void setMorphId(String id)
	{
		this.entityData.set(MORPH_ID, id);
	}
	
    public String getMorphId()
	{
		return this.entityData.get(MORPH_ID);
	}
    
    /**
     * Clearing the morph id ends every disguise-dependent branch. The 32-tick transform animation
     * then starts, with its stop-move tick set to the same 32, and the skinwalker's speed becomes
     * 0.35. Fifty particles of the block it stands on burst from eye height, with Gaussian
     * velocity scaled by 5.5.
     */
    public void transform()
    {
    	this.setMorphId("");
    	this.setAnimationState(3);
    	this.setAnimationTick(32);
    	this.setStopMoveTick(this.getAnimationTick());
    	this.getNavigation().stop();
    	this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35F);
    	for (int i = 0; i < 50; i++) 
    	{
    		this.level.addAlwaysVisibleParticle(new BlockParticleOption(ParticleTypes.BLOCK, this.getBlockStateOn()), this.getX(), this.getEyeY(), this.getZ(), random.nextGaussian() * 5.5D, random.nextGaussian() * 5.5D, random.nextGaussian() * 5.5D);
        }
    }
    
    public boolean isMorph()
    {
    	// Each morph-dependent method here checks this before calling getMorph.
    	return !this.getMorphId().isBlank();
    }
    
    public ResourceLocation getMorph()
    {
    	return ResourceLocation.parse(this.getMorphId());
    }
    
    public LivingEntity getMorphEntity()
    {
    	// Creates a new, unspawned entity of the disguise type on every call; callers only read
    	// its size, speed and sounds.
    	return (LivingEntity) BuiltInRegistries.ENTITY_TYPE.get(this.getMorph()).create(level);
    }
}
