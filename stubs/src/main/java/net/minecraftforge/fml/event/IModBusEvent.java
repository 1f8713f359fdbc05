// Stand-in for FML's IModBusEvent: marks the events that only a mod's own bus carries.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
