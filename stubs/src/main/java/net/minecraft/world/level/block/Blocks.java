// Stand-in for Minecraft's Blocks: air and the vanilla blocks the mod names, under minecraft: names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block f_50705_ = register("oak_planks");
    public static final Block f_50069_ = register("stone");
    public static final Block f_152504_ = register("copper_block");
    public static final Block f_50075_ = register("iron_block");
    public static final Block f_50074_ = register("gold_block");
    public static final Block f_50090_ = register("diamond_block");
    public static final Block f_50080_ = register("obsidian");
    public static final Block f_50721_ = register("netherite_block");

    private static Block register(String name) {
        // Each block here gets default properties, whereas Minecraft gives its vanilla blocks
        // their own strength, sound and settings.
        Block block = new Block(new BlockBehaviour.Properties());
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
