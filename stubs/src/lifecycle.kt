// Stand-in of FML.
package net.neoforged.fml.event.lifecycle

class FMLCommonSetupEvent : net.neoforged.bus.api.Event(), net.neoforged.fml.event.IModBusEvent
