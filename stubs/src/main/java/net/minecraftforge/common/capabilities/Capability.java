// Stand-in for Forge's Capability: a key for something a block entity can expose.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
