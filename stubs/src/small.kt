// Stand-in of Minecraft.
package net.minecraft.world.level.block.state

class BlockState
