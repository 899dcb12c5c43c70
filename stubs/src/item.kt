// Stand-in of Minecraft.
package net.minecraft.world.item

import java.util.function.Supplier
import net.minecraft.network.chat.Component

open class Item(properties: Properties) {
	val maxDamage = properties.maxDamage
	class Properties {
		var maxDamage = 0
		fun durability(maxDamage: Int) = apply { this.maxDamage = maxDamage }
	}
}

class ItemStack(val item: Item?) {
	var damageValue = 0
	/**
	 * Only a null item counts as empty; the stub has no stack count, unlike the game.
	 */
	fun isEmpty() = item == null
	fun isDamageableItem() = (item?.maxDamage ?: 0) > 0
	fun getMaxDamage() = item!!.maxDamage
	companion object { @JvmField val EMPTY = ItemStack(null) }
}

class CreativeModeTab(val displayName: Component, private val icon: Supplier<ItemStack>, private val generator: DisplayItemsGenerator) {
	fun getIconItem() = icon.get()
	fun getDisplayItems() = ArrayList<Item>().also { items -> generator.accept(ItemDisplayParameters(), { items.add(it) }) }
	class ItemDisplayParameters
	fun interface Output { fun accept(item: Item) }
	fun interface DisplayItemsGenerator { fun accept(parameters: ItemDisplayParameters, output: Output) }
	data class Builder(val title: Component?, val icon: Supplier<ItemStack>?, val items: DisplayItemsGenerator?) {
		fun title(title: Component) = copy(title = title)
		fun icon(icon: Supplier<ItemStack>) = copy(icon = icon)
		fun displayItems(items: DisplayItemsGenerator) = copy(items = items)
		fun build() = CreativeModeTab(title!!, icon!!, items!!)
	}
	companion object { @JvmStatic fun builder() = Builder(null, null, null) }
}
