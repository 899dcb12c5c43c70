// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.navigation

import net.minecraft.world.entity.*

class PathNavigation(mob: Mob, level: net.minecraft.world.level.Level) {
	// Never moves; always false.
	fun moveTo(entity: Entity, speedModifier: Double) = false
	fun stop() {}
}
