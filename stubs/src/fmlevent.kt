// Stand-in of FML.
package net.neoforged.fml.event

interface IModBusEvent
