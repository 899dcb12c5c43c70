// Stand-in of Minecraft.
package net.minecraft.world.entity

import net.minecraft.core.*
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.syncher.*
import net.minecraft.sounds.SoundEvent
import net.minecraft.util.RandomSource
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.ai.attributes.*
import net.minecraft.world.entity.ai.control.LookControl
import net.minecraft.world.entity.ai.goal.GoalSelector
import net.minecraft.world.entity.ai.navigation.PathNavigation
import net.minecraft.world.item.*
import net.minecraft.world.level.*
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.*

enum class Pose { STANDING }
enum class MobCategory { MONSTER, MISC }
enum class MobSpawnType { NATURAL, SPAWN_EGG }
enum class EquipmentSlot { HEAD }
interface SpawnGroupData
interface SpawnPlacementType
object SpawnPlacementTypes { @JvmField val ON_GROUND = object : SpawnPlacementType {} }
data class EntityDimensions(val width: Float, val height: Float)

class WalkAnimationState {
	/**
	 * In this stub walking is never tracked: speed() and position() always give 0, whereas the
	 * game's state follows the entity's movement.
	 */
	fun setSpeed(speed: Float) {}
	fun update(movement: Float, multiplier: Float) {}
	fun speed() = 0F
	fun position() = 0F
}

open class AnimationState {
	/**
	 * accumulatedTime stays 0 and start and updateTime do nothing, whereas the game's
	 * AnimationState records the start tick and accumulates time.
	 */
	val accumulatedTime = 0L
	fun start(tickCount: Int) {}
	fun updateTime(ageInTicks: Float, speed: Float) {}
}

object SpawnPlacements {
	val DATA_BY_TYPE = HashMap<EntityType<*>, SpawnPredicate<*>>()
	/**
	 * A type with no registered predicate throws here; the game lets such a type spawn.
	 */
	@JvmStatic fun <T : Entity> checkSpawnRules(type: EntityType<T>, level: ServerLevelAccessor, spawnType: MobSpawnType, pos: BlockPos, random: RandomSource) = (DATA_BY_TYPE[type] as SpawnPredicate<T>).test(type, level, spawnType, pos, random)
	fun interface SpawnPredicate<T : Entity> { fun test(type: EntityType<T>, level: ServerLevelAccessor, spawnType: MobSpawnType, pos: BlockPos, random: RandomSource): Boolean }
}

class EntityType<T : Entity>(val factory: EntityFactory<T>?, val dimensions: EntityDimensions, val id: String, val attributes: AttributeSupplier.Builder = Mob.createMobAttributes()) {
	fun create(level: Level) = factory!!.create(this, level)
	fun spawn(level: Level, pos: BlockPos, spawnType: MobSpawnType) = create(level).also {
		it.setPos(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5)
		(it as? Mob)?.finalizeSpawn(level, null, spawnType, null)
		level.addFreshEntity(it)
	}
	override fun toString() = id
	fun interface EntityFactory<T : Entity> { fun create(type: EntityType<T>, level: Level): T }
	class Builder<T : Entity>(private val factory: EntityFactory<T>, private val dimensions: EntityDimensions) {
		fun sized(width: Float, height: Float) = Builder(factory, EntityDimensions(width, height))
		fun noSave() = this
		fun build(id: String) = EntityType(factory, dimensions, id, AttributeSupplier.Builder())
		companion object { @JvmStatic fun <T : Entity> of(factory: EntityFactory<T>, category: MobCategory) = Builder(factory, PLAYER.dimensions) }
	}
	companion object { @JvmField val PLAYER = EntityType<LivingEntity>(null, EntityDimensions(0.6F, 1.8F), "player") }
}

abstract class Entity(val type: EntityType<*>, @JvmField var level: Level) {
	@JvmField protected val random = RandomSource()
	@JvmField protected val entityData = SynchedEntityData()
	var x = 0.0
	var y = 0.0
	var z = 0.0
	@JvmField var xo = 0.0
	@JvmField var yo = 0.0
	@JvmField var zo = 0.0
	var yRot = 0F
	var xRot = 0F
	@JvmField var yRotO = 0F
	@JvmField var xRotO = 0F
	@JvmField var tickCount = 0
	private var remainingFireTicks = 0
	var isRemoved = false
	init { defineSynchedData(SynchedEntityData.Builder(entityData)) }
	protected abstract fun defineSynchedData(builder: SynchedEntityData.Builder)
	protected abstract fun readAdditionalSaveData(tag: CompoundTag)
	protected abstract fun addAdditionalSaveData(tag: CompoundTag)
	fun saveWithoutId(tag: CompoundTag) = tag.also { addAdditionalSaveData(it) }
	fun load(tag: CompoundTag) = readAdditionalSaveData(tag)
	open fun tick() {
		tickCount++
		remainingFireTicks--
	}
	fun getEntityData() = entityData
	fun getRandom() = random
	/**
	 * Gives the feet height; the game adds the eye height.
	 */
	fun getEyeY() = y
	fun position() = Vec3(x, y, z)
	fun blockPosition() = BlockPos.containing(x, y, z)
	fun setPos(x: Double, y: Double, z: Double) { this.x = x; this.y = y; this.z = z }
	fun distanceTo(entity: Entity) = position().distanceTo(entity.position()).toFloat()
	fun getBoundingBox() = AABB(position(), 0.0)
	open fun getDimensions(pose: Pose) = type.dimensions
	fun refreshDimensions() {}
	fun getBlockStateOn() = BlockState()
	fun playSound(sound: SoundEvent, volume: Float, pitch: Float) { level.sounds.add("$type ${sound.location} $volume $pitch") }
	protected open fun playStepSound(pos: BlockPos, state: BlockState) {}
	open fun hurt(source: DamageSource, amount: Float) = false
	/**
	 * Seconds are truncated before scaling: 1.5 gives 20 ticks here, 30 in the game. Burning only
	 * counts down here and deals no damage, unlike the game.
	 */
	fun igniteForSeconds(seconds: Float) { remainingFireTicks = seconds.toInt() * 20 }
	fun isOnFire() = remainingFireTicks > 0
	fun setTicksFrozen(ticks: Int) {}
	open fun isAlive() = !isRemoved
	fun discard() { isRemoved = true }
}

abstract class LivingEntity(type: EntityType<out LivingEntity>, level: Level) : Entity(type, level) {
	private val attributes = type.attributes.values.mapValues { AttributeInstance(it.value) }
	private val equipment = HashMap<EquipmentSlot, ItemStack>()
	@JvmField val walkAnimation = WalkAnimationState()
	@JvmField var yBodyRot = 0F
	@JvmField var yBodyRotO = 0F
	@JvmField var yHeadRot = 0F
	@JvmField var yHeadRotO = 0F
	var health: Float
		get() = entityData.get(DATA_HEALTH_ID)
		set(value) = entityData.set(DATA_HEALTH_ID, value.coerceIn(0F, getMaxHealth()))
	// As in the game, this fails for a type whose attributes were never registered.
	init { health = getMaxHealth() }
	override fun defineSynchedData(builder: SynchedEntityData.Builder) { builder.define(DATA_HEALTH_ID, 1F) }
	override fun addAdditionalSaveData(tag: CompoundTag) {}
	override fun readAdditionalSaveData(tag: CompoundTag) {}
	override fun tick() {
		super.tick()
		if(!level.isClientSide) serverAiStep()
	}
	protected open fun serverAiStep() {}
	override fun hurt(source: DamageSource, amount: Float): Boolean {
		if(!isAlive()) return false
		health -= amount
		(if(isAlive()) getHurtSound(source) else getDeathSound())?.let { playSound(it, getSoundVolume(), getVoicePitch()) }
		// A dead non-player is removed at once here; the game keeps it for its death animation.
		isRemoved = !isAlive() && type != EntityType.PLAYER
		return true
	}
	// A type's sounds are named after it, as the game's are.
	protected open fun getHurtSound(source: DamageSource): SoundEvent? = SoundEvent("entity.$type.hurt")
	protected open fun getDeathSound(): SoundEvent? = SoundEvent("entity.$type.death")
	protected open fun getSoundVolume() = 1F
	open fun getVoicePitch() = 1F
	override fun isAlive() = super.isAlive() && health > 0
	fun getMaxHealth() = getAttributeValue(Attributes.MAX_HEALTH).toFloat()
	fun getAttribute(attribute: Holder<Attribute>) = attributes[attribute]
	fun getAttributeValue(attribute: Holder<Attribute>) = attributes[attribute]!!.getValue()
	fun getAttributeBaseValue(attribute: Holder<Attribute>) = attributes[attribute]!!.baseValue
	open fun canAttack(target: LivingEntity) = true
	fun getItemBySlot(slot: EquipmentSlot) = equipment[slot] ?: ItemStack.EMPTY
	fun setItemSlot(slot: EquipmentSlot, stack: ItemStack) { equipment[slot] = stack }
	fun onEquippedItemBroken(item: Item, slot: EquipmentSlot) {}
	final override fun getDimensions(pose: Pose) = getDefaultDimensions(pose)
	open fun getDefaultDimensions(pose: Pose) = type.dimensions
	companion object { private val DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity::class.java, EntityDataSerializers.FLOAT) }
}

abstract class Mob(type: EntityType<out Mob>, level: Level) : LivingEntity(type, level) {
	@JvmField val goalSelector = GoalSelector()
	@JvmField val targetSelector = GoalSelector()
	val navigation = PathNavigation(this, level)
	val lookControl = LookControl(this)
	var target: LivingEntity? = null
	init { if(!level.isClientSide) registerGoals() }
	protected open fun registerGoals() {}
	override fun serverAiStep() = customServerAiStep()
	protected open fun customServerAiStep() {}
	protected open fun getAmbientSound(): SoundEvent? = null
	fun doHurtTarget(target: Entity) = target.hurt(DamageSource(this), getAttributeValue(Attributes.ATTACK_DAMAGE).toFloat())
	/**
	 * The game also needs bright light, a random roll and no water or rain; here day and sky are
	 * enough.
	 */
	protected fun isSunBurnTick() = level.isDay() && !level.isClientSide && level.canSeeSky(blockPosition())
	open fun finalizeSpawn(level: ServerLevelAccessor, difficulty: DifficultyInstance?, spawnType: MobSpawnType, spawnGroupData: SpawnGroupData?) = spawnGroupData
	companion object { @JvmStatic fun createMobAttributes() = AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.FOLLOW_RANGE, 16.0) }
}

open class PathfinderMob(type: EntityType<out PathfinderMob>, level: Level) : Mob(type, level)
