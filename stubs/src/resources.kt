// Stand-in of Minecraft.
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String) {
	override fun toString() = "$namespace:$path"
	companion object {
		@JvmStatic fun fromNamespaceAndPath(namespace: String, path: String) = ResourceLocation(namespace, path)
		@JvmStatic fun withDefaultNamespace(path: String) = ResourceLocation("minecraft", path)
		@JvmStatic fun parse(id: String) = if(":" in id) ResourceLocation(id.substringBefore(":"), id.substringAfter(":")) else withDefaultNamespace(id)
	}
}

class ResourceKey<T>(val location: String)
