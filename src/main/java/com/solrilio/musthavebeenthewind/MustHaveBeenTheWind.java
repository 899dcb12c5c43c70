/*
 * Mod entry point, built by the loader with the mod event bus: it hooks the entity, item and
 * creative-tab deferred registers to that bus, so their entries are created when registration
 * runs.
 */
package com.solrilio.musthavebeenthewind;

import com.solrilio.musthavebeenthewind.entity.MustHaveBeenTheWindEntities;
import com.solrilio.musthavebeenthewind.item.MustHaveBeenTheWindItems;
import com.solrilio.musthavebeenthewind.misc.MustHaveBeenTheWindCreativeTabs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("musthavebeenthewind")
public class MustHaveBeenTheWind
{
	public MustHaveBeenTheWind(IEventBus modEventBus)
	{
		MustHaveBeenTheWindEntities.ENTITY_TYPES.register(modEventBus);
		MustHaveBeenTheWindItems.ITEMS.register(modEventBus);
		MustHaveBeenTheWindCreativeTabs.CREATIVE_MODE_TAB.register(modEventBus);
	}
}
