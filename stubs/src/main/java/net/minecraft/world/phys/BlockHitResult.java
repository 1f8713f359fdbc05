// Stand-in for Minecraft's BlockHitResult: where a block was clicked (not used by this stand-in).
package net.minecraft.world.phys;

public class BlockHitResult {
}
