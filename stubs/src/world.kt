// Stand-in of Minecraft.
package net.minecraft.world

class DifficultyInstance
