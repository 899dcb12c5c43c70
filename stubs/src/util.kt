// Stand-in of Minecraft.
package net.minecraft.util

class RandomSource : java.util.Random()
