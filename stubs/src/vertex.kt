// Stand-in of Minecraft.
package com.mojang.blaze3d.vertex

class PoseStack

fun interface VertexConsumer { fun addVertex(x: Float, y: Float, z: Float) }
