// Stand-in of FML.
package net.neoforged.fml.util

/**
 * Unlike the library, leaves the method inaccessible.
 */
object ObfuscationReflectionHelper { @JvmStatic fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>) = clazz.getDeclaredMethod(methodName, *parameterTypes) }
