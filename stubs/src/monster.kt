// Stand-in of Minecraft.
package net.minecraft.world.entity.monster

import net.minecraft.core.BlockPos
import net.minecraft.util.RandomSource
import net.minecraft.world.entity.*
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.level.*

abstract class Monster protected constructor(type: EntityType<out Monster>, level: Level) : PathfinderMob(type, level) {
	companion object {
		@JvmStatic fun createMonsterAttributes() = Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE)
		/**
		 * Only light against a random 0 to 7 is checked; the game also checks difficulty.
		 */
		@JvmStatic fun checkMonsterSpawnRules(type: EntityType<out Monster>, level: ServerLevelAccessor, spawnType: MobSpawnType, pos: BlockPos, random: RandomSource) = level.getMaxLocalRawBrightness(pos) <= random.nextInt(8)
	}
}
