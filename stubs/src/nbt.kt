// Stand-in of Minecraft.
package net.minecraft.nbt

class CompoundTag : java.util.TreeMap<String, Any>() {
	fun putString(key: String, value: String) { put(key, value) }
	fun putInt(key: String, value: Int) { put(key, value) }
	fun getString(key: String) = get(key) as? String ?: ""
	fun getInt(key: String) = get(key) as? Int ?: 0
}
