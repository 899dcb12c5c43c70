// Stand-in of Minecraft.
package net.minecraft.client

class Minecraft {
	val entityRenderDispatcher = net.minecraft.client.renderer.entity.EntityRenderDispatcher()
	companion object { @JvmStatic val instance = Minecraft() }
}
