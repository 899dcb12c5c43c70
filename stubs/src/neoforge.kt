// Stand-in of NeoForge.
package net.neoforged.neoforge.common

import net.minecraft.world.entity.*
import net.minecraft.world.item.*
import net.neoforged.bus.api.*

object NeoForge {
	@JvmField val EVENT_BUS: IEventBus = BusBuilder.builder().classChecker { if(net.neoforged.fml.event.IModBusEvent::class.java.isAssignableFrom(it)) throw IllegalArgumentException("$it belongs on the mod bus") }.build()
}

/**
 * Ignores the stack and the colors.
 */
class DeferredSpawnEggItem(private val type: java.util.function.Supplier<out EntityType<out Mob>>, backgroundColor: Int, highlightColor: Int, props: Item.Properties) : Item(props) { fun getType(stack: ItemStack?) = type.get() }
