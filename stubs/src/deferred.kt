// Stand-in of NeoForge.
package net.neoforged.neoforge.registries

import java.util.function.Supplier
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.neoforged.bus.api.*

class RegisterEvent(val registry: Registry<*>) : Event(), net.neoforged.fml.event.IModBusEvent

class DeferredHolder<R, T : R>(val id: String) : Supplier<T> {
	var value: Any? = null
	override fun get() = value!! as T
}

class DeferredRegister<T>(private val key: ResourceKey<out Registry<T>>, private val namespace: String) {
	private val entries = LinkedHashMap<DeferredHolder<T, out T>, Supplier<out T>>()
	/**
	 * Repeated names are accepted here, the later value replacing the earlier in the registry;
	 * NeoForge throws on a duplicate.
	 */
	fun <I : T> register(name: String, supplier: Supplier<out I>) = DeferredHolder<T, I>("$namespace:$name").also { entries[it] = supplier }
	fun register(bus: IEventBus) = bus.addListener(RegisterEvent::class.java) { event ->
		if(event.registry.key == key) entries.forEach { (holder, supplier) -> holder.value = supplier.get(); (event.registry.byId as MutableMap<String, Any?>)[holder.id] = holder.value }
	}
	fun getEntries(): Collection<DeferredHolder<T, out T>> = entries.keys
	companion object { @JvmStatic fun <T> create(key: ResourceKey<out Registry<T>>, namespace: String) = DeferredRegister(key, namespace) }
}
