// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.navigation

import net.minecraft.world.entity.*

class PathNavigation(mob: Mob, level: net.minecraft.world.level.Level) {
	fun moveTo(x: Double, y: Double, z: Double, speedModifier: Double) = false
	fun moveTo(entity: Entity, speedModifier: Double) = false
	fun stop() {}
	fun isDone() = true
}
