// Stand-in of FML.
package net.neoforged.fml.common

import net.neoforged.api.distmarker.Dist

@Retention(AnnotationRetention.RUNTIME) annotation class Mod(val value: String)

/**
 * modid must be given here, whereas NeoForge's annotation supplies a default.
 */
@Retention(AnnotationRetention.RUNTIME) annotation class EventBusSubscriber(val value: Array<Dist> = [Dist.CLIENT, Dist.DEDICATED_SERVER], val modid: String, val bus: Bus = Bus.GAME) { enum class Bus { GAME, MOD } }
