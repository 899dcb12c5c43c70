// Stand-in of Minecraft.
package net.minecraft

object Util { @JvmStatic fun <T> getRandom(list: List<T>, random: net.minecraft.util.RandomSource) = list[random.nextInt(list.size)] }
