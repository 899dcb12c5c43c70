// Stand-in of Minecraft.
package net.minecraft.world.entity.player

class Player(level: net.minecraft.world.level.Level) : net.minecraft.world.entity.LivingEntity(net.minecraft.world.entity.EntityType.PLAYER, level)
