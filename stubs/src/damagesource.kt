// Stand-in of Minecraft.
package net.minecraft.world.damagesource

class DamageSource(val entity: net.minecraft.world.entity.Entity?)
