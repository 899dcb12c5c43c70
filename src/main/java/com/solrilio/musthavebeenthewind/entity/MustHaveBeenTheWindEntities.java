/*
 * Deferred register of the mod's entity types, hooked to the mod bus by the mod constructor; each
 * holder resolves only after registration runs, so get() must not be called sooner. Each id is the
 * namespace plus the name given, such as musthavebeenthewind:skinwalker.
 */
package com.solrilio.musthavebeenthewind.entity;

import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MustHaveBeenTheWindEntities
{
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "musthavebeenthewind");
	
	// The model is 48 units, 3 blocks, tall.
	public static final DeferredHolder<EntityType<?>, EntityType<EntitySkinwalker>> SKINWALKER = ENTITY_TYPES.register("skinwalker", () -> EntityType.Builder.of(EntitySkinwalker::new, MobCategory.MONSTER).sized(1.0F, 3.0F).build("skinwalker"));
	
	// A shake is over in seconds, so it is never saved.
	public static final DeferredHolder<EntityType<?>, EntityType<EntityCameraShake>> CAMERA_SHAKE = ENTITY_TYPES.register("camera_shake", () -> EntityType.Builder.<EntityCameraShake>of(EntityCameraShake::new, MobCategory.MISC).noSave().build("camera_shake"));
}
