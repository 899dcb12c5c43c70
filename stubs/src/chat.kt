// Stand-in of Minecraft.
package net.minecraft.network.chat

fun interface Component {
	fun getString(): String
	/**
	 * getString gives the key here; Minecraft gives the loaded translation.
	 */
	companion object { @JvmStatic fun translatable(key: String) = Component { key } }
}
