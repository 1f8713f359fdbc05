/*
 * Drives the forge's menu and screen through the Minecraft class. Its use method opens the block
 * on the server level and then the client level, so each side's player gets its own
 * GolemForgeMenu. Its tick passes the server menu on to the client one through sendTo. The tests
 * check slot layout, the server menu's m_6875_ checks for distance and removal, shift-click moves,
 * and the drawing calls the screen records.
 */
package com.meltebex.meltebex;

import static com.meltebex.meltebex.Forges.POS;
import static com.meltebex.meltebex.Forges.item;
import static com.meltebex.meltebex.Forges.items;
import static com.meltebex.meltebex.Forges.output;
import static com.meltebex.meltebex.Forges.place;
import static com.meltebex.meltebex.Forges.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meltebex.meltebex.client.screen.GolemForgeScreen;
import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;
import com.meltebex.meltebex.common.menu.GolemForgeMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MenuScreenTest {
    @Test
    void usingAForgeOpensItsScreenWithTheTiersSlotsWhileTheForgeIsNear() {
        GolemForgeBlockEntity forge = place("gold_golem_forge", 0.99f);
        Minecraft mc = Minecraft.m_91087_();
        // The result returned is the client side's.
        assertEquals(InteractionResult.SUCCESS, mc.use(POS));
        GolemForgeMenu menu = assertInstanceOf(GolemForgeScreen.class, mc.screen).getMenu();
        // The client menu holds the client level's block entity, while the server menu holds the
        // forge placed on the server level.
        assertSame(mc.level.m_7702_(POS), menu.blockEntity);
        assertSame(forge, ((GolemForgeMenu) mc.serverPlayer.f_36096_).blockEntity);
        // Slots are 9 output, then 5 upgrade for the gold tier, then 36 from the player's
        // inventory.
        assertEquals(9 + 5 + 36, menu.f_38839_.size());
        // The forge sits 2 blocks from the origin. m_6875_ holds there, fails at x 11, and fails
        // once the block is removed.
        assertTrue(mc.serverPlayer.f_36096_.m_6875_(mc.serverPlayer));
        mc.serverPlayer.setPos(11, 0, 0);
        assertFalse(mc.serverPlayer.f_36096_.m_6875_(mc.serverPlayer));
        mc.serverPlayer.setPos(0, 0, 0);
        mc.place(POS, Blocks.AIR);
        assertFalse(mc.serverPlayer.f_36096_.m_6875_(mc.serverPlayer));
    }

    @Test
    void shiftClickMovesOutputAndUpgradesToThePlayerAndOnlyUpgradesBack() {
        GolemForgeBlockEntity forge = place("stone_golem_forge", 0.99f);
        Minecraft.m_91087_().use(POS);
        ServerPlayer player = Minecraft.m_91087_().serverPlayer;
        GolemForgeMenu menu = (GolemForgeMenu) player.f_36096_;
        Inventory inventory = player.getInventory();
        items(forge, null).insertItem(0, new ItemStack(Items.f_42416_, 10), false);
        // Shift-clicking output slot 0 moves all 10 ingots into inventory slot 8, the last hotbar
        // slot.
        assertEquals("10 minecraft:iron_ingot", menu.m_7648_(player, 0).toString());
        assertEquals(List.of(), output(forge));
        assertEquals("10 minecraft:iron_ingot", inventory.getItem(8).toString());
        // Menu index 9 + 2 + 27 + 8 = 46 shows inventory slot 8. Shift-clicking it returns
        // ItemStack.f_41583_, so ingots never go into the forge that way.
        assertSame(ItemStack.f_41583_, menu.m_7648_(player, 9 + 2 + 27 + 8));
        // Neither output slot 0 nor upgrade slot 9 accepts an ingot placed by hand.
        assertFalse(menu.f_38839_.get(0).m_5857_(new ItemStack(Items.f_42416_)));
        assertFalse(menu.f_38839_.get(9).m_5857_(new ItemStack(Items.f_42416_)));

        inventory.setItem(9, new ItemStack(item("speed_upgrade")));
        inventory.setItem(10, new ItemStack(item("yield_upgrade")));
        inventory.setItem(11, new ItemStack(item("rust_upgrade")));
        // Menu indices 11 to 13 show inventory slots 9 to 11. Speed and yield fill the stone
        // tier's two upgrade slots, and rust, with no slot left, stays in slot 11.
        for (int slot = 11; slot < 14; slot++) menu.m_7648_(player, slot);
        assertEquals("1 meltebex:speed_upgrade", forge.getUpgradeHandler().getStackInSlot(0).toString());
        assertEquals("1 meltebex:yield_upgrade", forge.getUpgradeHandler().getStackInSlot(1).toString());
        assertEquals("1 meltebex:rust_upgrade", inventory.getItem(11).toString());
        // Shift-clicking upgrade slot 9 returns speed to inventory slot 7, next to the ingots in
        // slot 8.
        menu.m_7648_(player, 9);
        assertEquals("1 meltebex:speed_upgrade", inventory.getItem(7).toString());

        // With all 36 inventory slots full, shift-clicking output moves nothing and the 5 ingots
        // stay.
        for (int i = 0; i < 36; i++) inventory.setItem(i, new ItemStack(Items.f_41940_, 64));
        items(forge, null).insertItem(0, new ItemStack(Items.f_42416_, 5), false);
        assertSame(ItemStack.f_41583_, menu.m_7648_(player, 0));
        assertEquals(List.of("5 minecraft:iron_ingot"), output(forge));
    }

    @Test
    void theScreenDrawsTheSyncedProgressAndTheSecondsLeft() {
        place("diamond_golem_forge", 0.99f);
        Minecraft mc = Minecraft.m_91087_();
        mc.use(POS);
        tick(150);
        List<String> calls = mc.renderScreen(0, 0).calls;
        // The screen is 427 by 240. (427 - 176) / 2 truncates to 125 and (240 - 166) / 2 is 37,
        // which puts the 176 by 166 background in the middle.
        assertEquals("fill 0 0 427 240 c0101010", calls.get(0));
        assertEquals("blit minecraft:textures/gui/container/dispenser.png 125 37 0 0 176 166", calls.get(1));
        // Six draws end in an 18 by 18 size, one for each of the diamond tier's 6 upgrade slots.
        assertEquals(6, calls.stream().filter(call -> call.endsWith(" 61 16 18 18")).count());
        // Diamond's cycle is 600 ticks, so 150 ticks are a quarter of it. The 450 ticks left are
        // 22.5 s, shown as 23s.
        assertTrue(calls.contains("fill 137 87 147 91 ff55ff55"));
        assertTrue(calls.contains("text 137 63 Crafting:"));
        assertTrue(calls.contains("text 137 75 23s"));
    }
}
