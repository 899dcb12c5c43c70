// Stand-in of Minecraft.
package net.minecraft.network.syncher

class EntityDataAccessor<T>

interface EntityDataSerializer<T>

object EntityDataSerializers {
	@JvmField val STRING = object : EntityDataSerializer<String> {}
	@JvmField val INT = object : EntityDataSerializer<Int> {}
	@JvmField val FLOAT = object : EntityDataSerializer<Float> {}
}

class SynchedEntityData {
	val values = LinkedHashMap<EntityDataAccessor<*>, Any?>()
	fun <T> get(key: EntityDataAccessor<T>) = values.getValue(key) as T
	fun <T> set(key: EntityDataAccessor<T>, value: T) { get(key); values[key] = value }
	class Builder(private val data: SynchedEntityData) { fun <T> define(key: EntityDataAccessor<T>, value: T) = apply { data.values[key] = value } }
	/**
	 * Ignores owner and serializer; each call gives a new key, not a numbered id.
	 */
	companion object { @JvmStatic fun <T> defineId(owner: Class<*>, serializer: EntityDataSerializer<T>) = EntityDataAccessor<T>() }
}
