/*
 * Registers the eight golem forge tiers as GolemForgeBlock instances under the meltebex
 * namespace. Each tier copies the properties of a base vanilla block, sets its own strength,
 * applies the same two further property calls, and passes a second constructor value. That value
 * falls from 2400 for wooden to 100 for netherite.
 */
package com.meltebex.meltebex.core.init;

import com.meltebex.meltebex.Compaction;
import com.meltebex.meltebex.common.block.GolemForgeBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    /**
     * Holds the entries until register attaches it to an event bus. BlockEntityInit, TooltipEvents
     * and the items resolve these RegistryObjects only after that.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Compaction.MOD_ID);

    /**
     * Wooden is the only tier that sets strength through m_60978_ with one value; every other tier
     * passes two values to m_60913_.
     */
    public static final RegistryObject<Block> WOODEN_GOLEM_FORGE = BLOCKS.register("wooden_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60978_(2.0f).m_60999_().m_60955_(), 2400)
    );

    public static final RegistryObject<Block> STONE_GOLEM_FORGE = BLOCKS.register("stone_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(1.5f, 6.0f).m_60999_().m_60955_(), 1800)
    );

    public static final RegistryObject<Block> COPPER_GOLEM_FORGE = BLOCKS.register("copper_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152504_).m_60913_(3.0f, 6.0f).m_60999_().m_60955_(), 1200)
    );

    public static final RegistryObject<Block> IRON_GOLEM_FORGE = BLOCKS.register("iron_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(5.0f, 6.0f).m_60999_().m_60955_(), 900)
    );

    public static final RegistryObject<Block> GOLD_GOLEM_FORGE = BLOCKS.register("gold_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50074_).m_60913_(3.0f, 6.0f).m_60999_().m_60955_(), 600)
    );

    public static final RegistryObject<Block> DIAMOND_GOLEM_FORGE = BLOCKS.register("diamond_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_).m_60913_(5.0f, 6.0f).m_60999_().m_60955_(), 300)
    );

    /**
     * Obsidian and netherite take 1200 as the second strength value, where the lower tiers use 6.
     */
    public static final RegistryObject<Block> OBSIDIAN_GOLEM_FORGE = BLOCKS.register("obsidian_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50080_).m_60913_(10.0f, 1200.0f).m_60999_().m_60955_(), 150)
    );

    public static final RegistryObject<Block> NETHERITE_GOLEM_FORGE = BLOCKS.register("netherite_golem_forge",
            () -> new GolemForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50721_).m_60913_(15.0f, 1200.0f).m_60999_().m_60955_(), 100)
    );

    /**
     * Must be given the event bus before any of the RegistryObjects above are resolved with get.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
