/*
 * Registers a single block entity type, golem_forge, shared by all eight forge tier blocks. It
 * uses a deferred register that is attached to an event bus through register.
 */
package com.meltebex.meltebex.core.init;

import com.meltebex.meltebex.Compaction;
import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    /**
     * Nothing is created until register attaches this deferred register to an event bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Compaction.MOD_ID);

    /**
     * The supplier resolves every BlockInit entry, so those blocks must be registered first. A new
     * tier block must be added to this list to be valid for this type.
     */
    public static final RegistryObject<BlockEntityType<GolemForgeBlockEntity>> GOLEM_FORGE = BLOCK_ENTITIES.register("golem_forge",
            () -> BlockEntityType.Builder.m_155273_(GolemForgeBlockEntity::new,
                    BlockInit.WOODEN_GOLEM_FORGE.get(), BlockInit.STONE_GOLEM_FORGE.get(),
                    BlockInit.COPPER_GOLEM_FORGE.get(), BlockInit.IRON_GOLEM_FORGE.get(),
                    BlockInit.GOLD_GOLEM_FORGE.get(), BlockInit.DIAMOND_GOLEM_FORGE.get(),
                    BlockInit.OBSIDIAN_GOLEM_FORGE.get(), BlockInit.NETHERITE_GOLEM_FORGE.get()
            ).m_58966_(null)
    );

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
