/*
 * Registers one creative tab that lists every item held in MustHaveBeenTheWindItems.ITEMS, with
 * the skinwalker spawn egg as its icon.
 */
package com.solrilio.musthavebeenthewind.misc;

import com.solrilio.musthavebeenthewind.item.MustHaveBeenTheWindItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MustHaveBeenTheWindCreativeTabs
{
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "musthavebeenthewind");
	
	/**
	 * The icon and the item list are suppliers evaluated later, not when this field is
	 * initialised, so the item holders are read after registration has run.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MUST_HAVE_BEEN_THE_WIND = CREATIVE_MODE_TAB.register("musthavebeenthewind", () -> CreativeModeTab.builder()
			.title(Component.translatable("itemGroup.musthavebeenthewind"))
			.icon(() -> new ItemStack(MustHaveBeenTheWindItems.SKINWALKER_SPAWN_EGG.get()))
			.displayItems((parameters, output) -> 
			{
				// Items added to ITEMS show up here without edits, in the order getEntries returns
				// them.
				for(DeferredHolder<Item, ? extends Item> item : MustHaveBeenTheWindItems.ITEMS.getEntries())
				{
					output.accept(item.get());
				}
			})
			.build());
}
