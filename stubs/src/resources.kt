// Stand-in of Minecraft.
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String) {
	override fun toString() = "$namespace:$path"
	companion object {
		/**
		 * No characters are validated here, unlike the game.
		 */
		@JvmStatic fun fromNamespaceAndPath(namespace: String, path: String) = ResourceLocation(namespace, path)
		@JvmStatic fun parse(id: String) = ResourceLocation(id.substringBefore(":", "minecraft"), id.substringAfter(":"))
	}
}

class ResourceKey<T>
