// Stand-in of Minecraft.
package net.minecraft.core

import net.minecraft.resources.*

fun interface Holder<T> { fun value(): T }

data class BlockPos(val x: Int, val y: Int, val z: Int) {
	fun offset(x: Int, y: Int, z: Int) = BlockPos(this.x + x, this.y + y, this.z + z)
	companion object { @JvmStatic fun containing(x: Double, y: Double, z: Double) = BlockPos(Math.floor(x).toInt(), Math.floor(y).toInt(), Math.floor(z).toInt()) }
}

/**
 * get throws on an unknown id, where Minecraft's returns null.
 */
class Registry<T>(val key: ResourceKey<out Registry<T>>) {
	val byId = LinkedHashMap<String, T>()
	fun get(id: ResourceLocation) = byId["$id"]!!
}
