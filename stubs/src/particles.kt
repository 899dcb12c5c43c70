// Stand-in of Minecraft.
package net.minecraft.core.particles

interface ParticleOptions

class ParticleType<T : ParticleOptions>

object ParticleTypes { @JvmField val BLOCK = ParticleType<BlockParticleOption>() }

/**
 * Type and state are dropped here, unlike Minecraft's option, which keeps both.
 */
class BlockParticleOption(type: ParticleType<BlockParticleOption>, state: net.minecraft.world.level.block.state.BlockState) : ParticleOptions
