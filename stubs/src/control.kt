// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.control

/**
 * Does nothing here; Minecraft's sets a target the head turns toward.
 */
class LookControl(mob: net.minecraft.world.entity.Mob) { fun setLookAt(entity: net.minecraft.world.entity.Entity, deltaYaw: Float, deltaPitch: Float) {} }
