/*
 * Appends one translated tooltip line to this mod's upgrade items and golem forge block items. The
 * handler compares the hovered stack's item by identity against each registered object and adds
 * the matching translation key. Items that match nothing get no extra line. The upgrade chain and
 * the forge chain are separate if statements, and each stops at its first match.
 */
package com.meltebex.meltebex.core.events;

import com.meltebex.meltebex.Compaction;
import com.meltebex.meltebex.core.init.BlockInit;
import com.meltebex.meltebex.core.init.ItemInit;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the Forge event bus for the client distribution only, so no explicit registration
 * call is needed and the handler is never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = Compaction.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TooltipEvents {

    /**
     * The method is static because a class-level subscriber annotation registers only static
     * methods.
     */
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // Every comparison below is by reference, which works because each registry object
        // resolves to a single shared item instance.
        Item item = event.getItemStack().m_41720_();

        // Upgrades
        if (item == ItemInit.SPEED_UPGRADE.get()) {
            // Keys follow the pattern tooltip.meltebex.<registry name>. A key missing from the
            // language files shows up as the raw key text.
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.speed_upgrade"));
        } else if (item == ItemInit.YIELD_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.yield_upgrade"));
        } else if (item == ItemInit.FORTUNE_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.fortune_upgrade"));
        } else if (item == ItemInit.OVERCLOCK_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.overclock_upgrade"));
        } else if (item == ItemInit.XP_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.xp_upgrade"));
        } else if (item == ItemInit.SYNERGY_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.synergy_upgrade"));
        } else if (item == ItemInit.COMPACTOR_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.compactor_upgrade"));
        } else if (item == ItemInit.POPPY_FILTER_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.poppy_filter_upgrade"));
        } else if (item == ItemInit.AUTO_EJECTOR_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.auto_ejector_upgrade"));
        } else if (item == ItemInit.VOID_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.void_upgrade"));
        } else if (item == ItemInit.ENDER_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.ender_upgrade"));
        } else if (item == ItemInit.GOLD_WASH_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.gold_wash_upgrade"));
        } else if (item == ItemInit.SCRAP_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.scrap_upgrade"));
        } else if (item == ItemInit.VILLAGER_TRIBUTE_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.villager_tribute_upgrade"));
        } else if (item == ItemInit.RUST_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.rust_upgrade"));
        } else if (item == ItemInit.MUFFLER_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.muffler_upgrade"));
        } else if (item == ItemInit.REDSTONE_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.redstone_upgrade"));
        } else if (item == ItemInit.CHUNK_LOADER_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.chunk_loader_upgrade"));
        } else if (item == ItemInit.PARTICLE_UPGRADE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.particle_upgrade"));
        } else if (item == ItemInit.ALARM_UPGRADE.get()) {
            // This is the last upgrade branch. Adding an upgrade item means adding a branch here
            // as well as an entry in the creative tab, or it shows no description.
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.alarm_upgrade"));
        }

        // Golem Forges
        if (item == BlockInit.WOODEN_GOLEM_FORGE.get().m_5456_()) {
            // Forge blocks are matched through the item returned by m_5456_, because the event
            // supplies an item stack, not a block.
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.wooden_golem_forge"));
        } else if (item == BlockInit.STONE_GOLEM_FORGE.get().m_5456_()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.stone_golem_forge"));
        } else if (item == BlockInit.COPPER_GOLEM_FORGE.get().m_5456_()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.copper_golem_forge"));
        } else if (item == BlockInit.IRON_GOLEM_FORGE.get().m_5456_()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.iron_golem_forge"));
        } else if (item == BlockInit.GOLD_GOLEM_FORGE.get().m_5456_()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.gold_golem_forge"));
        } else if (item == BlockInit.DIAMOND_GOLEM_FORGE.get().m_5456_()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.diamond_golem_forge"));
        } else if (item == BlockInit.OBSIDIAN_GOLEM_FORGE.get().m_5456_()) {
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.obsidian_golem_forge"));
        } else if (item == BlockInit.NETHERITE_GOLEM_FORGE.get().m_5456_()) {
            // Only these eight tiers are checked, so a new forge tier needs its own branch and
            // translation key.
            event.getToolTip().add(Component.m_237115_("tooltip.meltebex.netherite_golem_forge"));
        }
    }
}
