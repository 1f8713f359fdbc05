/*
 * Registers one creative mode tab for the mod. It uses the iron golem forge item as its icon, a
 * translated title, and a contents list of the eight forge tiers followed by twenty upgrade items.
 * The icon and contents are passed as lambdas, so ItemInit entries are looked up only when the tab
 * builds them, not when this class loads.
 */
package com.meltebex.meltebex.core.init;

import com.meltebex.meltebex.Compaction;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabInit {

    /**
     * This deferred register targets the creative tab registry, and the tab exists only after
     * register attaches it to an event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, Compaction.MOD_ID);

    /**
     * The tab's icon, title and contents are all set on this one builder chain, and m_257652_ at
     * the end produces the tab.
     */
    public static final RegistryObject<CreativeModeTab> COMPACT_IRON_TAB = CREATIVE_MODE_TABS.register("compact_iron_tab", () ->
            CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ItemInit.IRON_GOLEM_FORGE.get()))
                    .m_257941_(Component.m_237115_("creativetab.compact_iron_tab"))
                    .m_257501_((parameters, output) -> {
                        // Items appear in the tab in the order they are added, wooden through
                        // netherite first and the upgrades after them.
                        output.m_246326_(ItemInit.WOODEN_GOLEM_FORGE.get());
                        output.m_246326_(ItemInit.STONE_GOLEM_FORGE.get());
                        output.m_246326_(ItemInit.COPPER_GOLEM_FORGE.get());
                        output.m_246326_(ItemInit.IRON_GOLEM_FORGE.get());
                        output.m_246326_(ItemInit.GOLD_GOLEM_FORGE.get());
                        output.m_246326_(ItemInit.DIAMOND_GOLEM_FORGE.get());
                        output.m_246326_(ItemInit.OBSIDIAN_GOLEM_FORGE.get());
                        output.m_246326_(ItemInit.NETHERITE_GOLEM_FORGE.get());

                        // This upgrade order differs from the one in the tooltip handler, because
                        // XP comes after villager tribute here. The two lists must be kept in step
                        // by hand whenever an upgrade is added.
                        output.m_246326_(ItemInit.SPEED_UPGRADE.get());
                        output.m_246326_(ItemInit.YIELD_UPGRADE.get());
                        output.m_246326_(ItemInit.FORTUNE_UPGRADE.get());
                        output.m_246326_(ItemInit.OVERCLOCK_UPGRADE.get());
                        output.m_246326_(ItemInit.SYNERGY_UPGRADE.get());
                        output.m_246326_(ItemInit.COMPACTOR_UPGRADE.get());
                        output.m_246326_(ItemInit.POPPY_FILTER_UPGRADE.get());
                        output.m_246326_(ItemInit.AUTO_EJECTOR_UPGRADE.get());
                        output.m_246326_(ItemInit.VOID_UPGRADE.get());
                        output.m_246326_(ItemInit.ENDER_UPGRADE.get());
                        output.m_246326_(ItemInit.GOLD_WASH_UPGRADE.get());
                        output.m_246326_(ItemInit.SCRAP_UPGRADE.get());
                        output.m_246326_(ItemInit.VILLAGER_TRIBUTE_UPGRADE.get());
                        output.m_246326_(ItemInit.XP_UPGRADE.get());
                        output.m_246326_(ItemInit.RUST_UPGRADE.get());
                        output.m_246326_(ItemInit.MUFFLER_UPGRADE.get());
                        output.m_246326_(ItemInit.REDSTONE_UPGRADE.get());
                        output.m_246326_(ItemInit.CHUNK_LOADER_UPGRADE.get());
                        output.m_246326_(ItemInit.PARTICLE_UPGRADE.get());
                        // An upgrade item registered in ItemInit but not added here is not shown
                        // in this tab.
                        output.m_246326_(ItemInit.ALARM_UPGRADE.get());
                    }).m_257652_()
    );

    /**
     * Pass the same event bus used for the other registers; COMPACT_IRON_TAB can be resolved only
     * after this runs.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
