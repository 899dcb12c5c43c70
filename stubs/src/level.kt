// Stand-in of Minecraft.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.phys.*

interface ServerLevelAccessor { fun getMaxLocalRawBrightness(pos: BlockPos): Int }

// A flat, open level; the caller sets its light and day, and reads its sounds and particles.
class Level(@JvmField val isClientSide: Boolean) : ServerLevelAccessor {
	@JvmField val entities = ArrayList<Entity>()
	@JvmField val sounds = ArrayList<String>()
	@JvmField val particles = ArrayList<ParticleOptions>()
	@JvmField var light: (BlockPos) -> Int = { 0 }
	@JvmField var day = false
	fun isDay() = day
	override fun getMaxLocalRawBrightness(pos: BlockPos) = light(pos)
	fun canSeeSky(pos: BlockPos) = true
	fun addFreshEntity(entity: Entity) = entities.add(entity)
	/**
	 * The box acts as a sphere of radius reach around its center, tested with strict less-than.
	 */
	fun <T : Entity> getEntitiesOfClass(type: Class<T>, box: AABB) = entities.filter { type.isInstance(it) && it.position().distanceTo(box.center) < box.reach }.map(type::cast)
	/**
	 * The creative-players flag is ignored.
	 */
	fun getNearestPlayer(x: Double, y: Double, z: Double, distance: Double, creativePlayers: Boolean) = getEntitiesOfClass(Player::class.java, AABB(Vec3(x, y, z), distance)).minByOrNull { it.position().distanceTo(Vec3(x, y, z)) }
	fun addAlwaysVisibleParticle(particle: ParticleOptions, x: Double, y: Double, z: Double, xSpeed: Double, ySpeed: Double, zSpeed: Double) { particles.add(particle) }
	fun tick() {
		entities.toList().forEach(Entity::tick)
		entities.removeIf { it.isRemoved }
	}
}
