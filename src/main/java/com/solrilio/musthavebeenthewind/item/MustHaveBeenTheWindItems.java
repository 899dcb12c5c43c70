/*
 * Deferred item register holding the skinwalker spawn egg. The egg takes the entity holder, not
 * its value, so it can be built before the entity type resolves; the two ints are its base and
 * spot colours.
 */
package com.solrilio.musthavebeenthewind.item;

import com.solrilio.musthavebeenthewind.entity.MustHaveBeenTheWindEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MustHaveBeenTheWindItems
{
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "musthavebeenthewind");
	
	public static final DeferredHolder<Item, DeferredSpawnEggItem> SKINWALKER_SPAWN_EGG = ITEMS.register("skinwalker_spawn_egg", () -> new DeferredSpawnEggItem(MustHaveBeenTheWindEntities.SKINWALKER, 0x2B2520, 0xC8C0B4, new Item.Properties()));
}
