// Stand-in of Minecraft.
package net.minecraft.client

class Minecraft {
	@JvmField var player: net.minecraft.world.entity.player.Player? = null
	val entityRenderDispatcher = net.minecraft.client.renderer.entity.EntityRenderDispatcher()
	companion object { @JvmStatic val instance = Minecraft() }
}
