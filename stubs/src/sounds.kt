// Stand-in of Minecraft.
package net.minecraft.sounds

data class SoundEvent(val location: String)

object SoundEvents {
	@JvmField val WARDEN_HURT = SoundEvent("entity.warden.hurt")
	@JvmField val ZOMBIE_AMBIENT = SoundEvent("entity.zombie.ambient")
	@JvmField val ZOMBIE_STEP = SoundEvent("entity.zombie.step")
	@JvmField val ZOMBIE_DEATH = SoundEvent("entity.zombie.death")
	@JvmField val SCULK_SHRIEKER_SHRIEK = SoundEvent("block.sculk_shrieker.shriek")
}
