// Stand-in of Minecraft.
package net.minecraft.world.entity.ai.attributes

import net.minecraft.core.Holder

class Attribute(val defaultValue: Double) : Holder<Attribute> { override fun value() = this }

object Attributes {
	@JvmField val MAX_HEALTH: Holder<Attribute> = Attribute(20.0)
	@JvmField val FOLLOW_RANGE: Holder<Attribute> = Attribute(32.0)
	@JvmField val ATTACK_DAMAGE: Holder<Attribute> = Attribute(2.0)
	@JvmField val KNOCKBACK_RESISTANCE: Holder<Attribute> = Attribute(0.0)
	@JvmField val MOVEMENT_SPEED: Holder<Attribute> = Attribute(0.7)
	@JvmField val STEP_HEIGHT: Holder<Attribute> = Attribute(0.6)
}

/**
 * getValue is the base value here; Minecraft's also applies modifiers.
 */
class AttributeInstance(var baseValue: Double) { fun getValue() = baseValue }

class AttributeSupplier(val values: Map<Holder<Attribute>, Double>) {
	class Builder(val values: MutableMap<Holder<Attribute>, Double> = HashMap()) {
		fun add(attribute: Holder<Attribute>) = add(attribute, attribute.value().defaultValue)
		fun add(attribute: Holder<Attribute>, value: Double) = apply { values[attribute] = value }
		fun build() = AttributeSupplier(values)
	}
}
