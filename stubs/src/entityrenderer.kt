// Stand-in of Minecraft.
package net.minecraft.client.renderer.entity

import com.mojang.blaze3d.vertex.PoseStack
import java.util.function.Supplier
import net.minecraft.client.model.EntityModel
import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.client.renderer.*
import net.minecraft.client.renderer.entity.layers.RenderLayer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.*

abstract class EntityRenderer<T : Entity>(context: EntityRendererProvider.Context) {
	open fun render(entity: T, entityYaw: Float, partialTick: Float, poseStack: PoseStack, buffer: MultiBufferSource, packedLight: Int) {}
	abstract fun getTextureLocation(entity: T): ResourceLocation?
}

fun interface EntityRendererProvider<T : Entity> {
	fun create(context: Context): EntityRenderer<T>
	class Context(private val layers: Map<ModelLayerLocation, Supplier<LayerDefinition>>) { fun bakeLayer(layer: ModelLayerLocation) = layers[layer]!!.get().mesh.root.bake() }
}

interface RenderLayerParent<T : Entity, M : EntityModel<T>>

abstract class LivingEntityRenderer<T : LivingEntity, M : EntityModel<T>>(context: EntityRendererProvider.Context, @JvmField protected var model: M, shadowRadius: Float) : EntityRenderer<T>(context), RenderLayerParent<T, M> {
	private val layers = ArrayList<RenderLayer<T, M>>()
	/**
	 * Layers are only stored; nothing in this stub draws the model or its layers.
	 */
	fun addLayer(layer: RenderLayer<T, M>) = layers.add(layer)
}

abstract class MobRenderer<T : Mob, M : EntityModel<T>>(context: EntityRendererProvider.Context, model: M, shadowRadius: Float) : LivingEntityRenderer<T, M>(context, model, shadowRadius)

class NoopRenderer<T : Entity>(context: EntityRendererProvider.Context) : EntityRenderer<T>(context) { override fun getTextureLocation(entity: T) = null }

class EntityRenderDispatcher : HashMap<EntityType<*>, EntityRenderer<*>>() {
	fun <T : Entity> getRenderer(entity: T) = get(entity.type) as EntityRenderer<in T>
	fun createRenderers(providers: Map<EntityType<*>, EntityRendererProvider<*>>, context: EntityRendererProvider.Context) = putAll(providers.mapValues { it.value.create(context) })
}
