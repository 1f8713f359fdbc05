/*
 * Runs golem forges inside the Minecraft class's two-level world and checks the results: output
 * slots, the tick count in data value 0, the sounds and entities the levels record, and saved
 * tags. Each test starts with place, which builds a new world; add puts more forges into that same
 * world, and tick advances all of them together. The roll argument pins every random chance of a
 * forge: 0.99 gives a plain cycle of 5 ingots, and 0 gives a cycle where every chance fires.
 */
package com.meltebex.meltebex;

import static com.meltebex.meltebex.Forges.POS;
import static com.meltebex.meltebex.Forges.add;
import static com.meltebex.meltebex.Forges.fill;
import static com.meltebex.meltebex.Forges.items;
import static com.meltebex.meltebex.Forges.output;
import static com.meltebex.meltebex.Forges.place;
import static com.meltebex.meltebex.Forges.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ForgeWorldTest {
    static final String IRON = "iron_golem_forge", NETHERITE = "netherite_golem_forge", WOODEN = "wooden_golem_forge";

    @Test
    void eachTierHasItsUpgradeSlotsAndBaseTime() {
        // Base cycle lengths in ticks, indexed like LoadingTest.FORGES from wooden to netherite;
        // tier n also has n + 1 upgrade slots, so wooden has 1 and netherite 8.
        int[] ticks = { 3000, 2400, 1800, 1200, 900, 600, 300, 100 };
        for (int tier = 0; tier < 8; tier++) {
            GolemForgeBlockEntity forge = place(LoadingTest.FORGES.get(tier), 0.5f);
            assertEquals(tier + 1, forge.getUpgradeHandler().getSlots());
            assertEquals(ticks[tier], forge.getCurrentMaxProgress());
        }
    }

    @Test
    void aCycleMakesIronNowAndThenAPoppyPlaysItsSoundAndStartsAgain() {
        // Netherite's cycle is 100 ticks. At roll 0.99 no chance fires, so after 99 ticks nothing
        // is out yet and data value 0 reads 99.
        GolemForgeBlockEntity forge = place(NETHERITE, 0.99f);
        tick(99);
        assertEquals(List.of(), output(forge));
        assertEquals(99, forge.data.m_6413_(0));
        // The hundredth tick ends the cycle: 5 ingots appear, one sound is recorded in the forge's
        // level, and the count returns to 0.
        tick(1);
        assertEquals(List.of("5 minecraft:iron_ingot"), output(forge));
        assertEquals(List.of(SoundEvents.f_11671_), forge.m_58904_().sounds);
        assertEquals(0, forge.data.m_6413_(0));
        // A second forge east of the first, at roll 0 where every chance fires, makes 1 ingot and
        // a poppy in its own 100-tick cycle.
        add(POS.m_121945_(Direction.EAST), NETHERITE, 0f);
        tick(100);
        assertEquals(List.of("1 minecraft:iron_ingot", "1 minecraft:poppy"), output((GolemForgeBlockEntity) forge.m_58904_().m_7702_(POS.m_121945_(Direction.EAST))));
    }

    @Test
    void speedOverclockYieldAndSynergySetTheCycleUnlessTheirSlotIsOff() {
        // These are measured against the iron tier's base of 1200 ticks; yield alone lengthens the
        // cycle to 1500.
        assertEquals(923, place(IRON, 0f, "speed").getCurrentMaxProgress());
        assertEquals(666, place(IRON, 0f, "speed", "overclock").getCurrentMaxProgress());
        assertEquals(1500, place(IRON, 0f, "yield").getCurrentMaxProgress());
        GolemForgeBlockEntity synergy = place(IRON, 0f, "synergy");
        // With two wooden forges above and to the west and a vanilla block to the east, the
        // synergy forge runs at 923, the same as with the speed upgrade.
        add(POS.m_121945_(Direction.UP), WOODEN, 0f);
        add(POS.m_121945_(Direction.WEST), WOODEN, 0f);
        Minecraft.m_91087_().place(POS.m_121945_(Direction.EAST), Blocks.f_50069_);
        assertEquals(923, synergy.getCurrentMaxProgress());
        GolemForgeBlockEntity off = place(IRON, 0f, "speed");
        // With slot 0 switched off, its speed upgrade no longer counts, giving the base 1200.
        off.slotEnabled[0] = false;
        assertEquals(1200, off.getCurrentMaxProgress());
    }

    /**
     * Runs exactly one full netherite cycle, using the forge's own cycle length so that upgrades
     * which change it are allowed for, and returns the non-empty output stacks.
     */
    static List<String> cycle(float roll, String... upgrades) {
        GolemForgeBlockEntity forge = place(NETHERITE, roll, upgrades);
        tick(forge.getCurrentMaxProgress());
        return output(forge);
    }

    @Test
    void upgradesChangeWhatACycleMakes() {
        // At roll 0 a plain cycle gives 1 ingot and a poppy, and the lines here show changes
        // against that. Fortune makes 2 ingots, yield lifts 5 to 6, and rust turns the ingots to
        // copper. Rust with gold wash gives gold nuggets, and gold wash with villager tribute
        // gives an emerald.
        assertEquals(List.of("2 minecraft:iron_ingot", "1 minecraft:poppy"), cycle(0f, "fortune"));
        assertEquals(List.of("6 minecraft:iron_ingot"), cycle(0.99f, "yield"));
        assertEquals(List.of("5 minecraft:copper_ingot"), cycle(0.99f, "rust"));
        assertEquals(List.of("5 minecraft:gold_nugget"), cycle(0.99f, "rust", "gold_wash"));
        assertEquals(List.of("1 minecraft:emerald", "1 minecraft:poppy"), cycle(0f, "gold_wash", "villager_tribute"));
        // Poppy filter removes the poppy; scrap adds one iron nugget at roll 0.
        assertEquals(List.of("1 minecraft:iron_ingot"), cycle(0f, "poppy_filter"));
        assertEquals(List.of("1 minecraft:iron_ingot", "1 minecraft:poppy", "1 minecraft:iron_nugget"), cycle(0f, "scrap"));
        // Overclock at roll 0 leaves the output empty and spawns no entity in the server level.
        assertEquals(List.of(), cycle(0f, "overclock"));
        assertEquals(List.of(), Minecraft.m_91087_().serverLevel.entities);
        // The xp upgrade spawns an experience orb in the server level; at roll 0 its value is 2.
        cycle(0f, "xp");
        assertEquals(2, ((ExperienceOrb) Minecraft.m_91087_().serverLevel.entities.get(0)).value);
    }

    @Test
    void enderVoidCompactorAndAutoEjectorDecideWhereTheOutputGoes() {
        // With the ender upgrade, the 5 ingots go to slot 0 of the server player's m_36327_()
        // container while the player stands at the origin. Once the player moves to x 40, they
        // stay in the forge.
        GolemForgeBlockEntity ender = place(NETHERITE, 0.99f, "ender");
        tick(100);
        assertEquals(List.of(), output(ender));
        assertEquals("5 minecraft:iron_ingot", Minecraft.m_91087_().serverPlayer.m_36327_().getItem(0).toString());
        Minecraft.m_91087_().serverPlayer.setPos(40, 0, 0);
        tick(100);
        assertEquals(List.of("5 minecraft:iron_ingot"), output(ender));

        // All nine slots hold 64 ingots and data value 0 is still 0 after 50 ticks, so a full
        // forge does not count up.
        GolemForgeBlockEntity full = place(NETHERITE, 0.99f);
        fill(full);
        tick(50);
        assertEquals(0, full.data.m_6413_(0));
        // With void, the same full forge keeps working: 150 ticks are one 100-tick cycle plus 50,
        // and the ninth slot still holds 64 ingots.
        GolemForgeBlockEntity voiding = place(NETHERITE, 0.99f, "void");
        fill(voiding);
        tick(150);
        assertEquals(50, voiding.data.m_6413_(0));
        assertEquals(List.of("64 minecraft:iron_ingot"), output(voiding).subList(8, 9));

        GolemForgeBlockEntity compactor = place(WOODEN, 0.99f, "compactor");
        items(compactor, null).insertItem(0, new ItemStack(Items.f_42416_, 18), false);
        items(compactor, null).insertItem(1, new ItemStack(Items.f_42749_, 9), false);
        // The wooden cycle is 3000 ticks, so no ingots are made here; for 19 ticks the 18 ingots
        // and 9 nuggets stay as they are.
        tick(19);
        assertEquals(List.of("18 minecraft:iron_ingot", "9 minecraft:iron_nugget"), output(compactor));
        // On the twentieth tick the compactor turns 9 nuggets into 1 ingot and 9 ingots into 1
        // block, so 18 + 1 - 9 leaves 10 ingots.
        tick(1);
        assertEquals(List.of("10 minecraft:iron_ingot", "1 minecraft:iron_block"), output(compactor));

        // Within 10 ticks, the auto ejector moves the 5 ingots from its slot 4 into slot 0 of the
        // wooden forge to the north.
        GolemForgeBlockEntity ejector = place(WOODEN, 0.99f, "auto_ejector");
        GolemForgeBlockEntity next = add(POS.m_121945_(Direction.NORTH), WOODEN, 0.99f);
        items(ejector, null).insertItem(4, new ItemStack(Items.f_42416_, 5), false);
        tick(10);
        assertEquals(List.of(), output(ejector));
        assertEquals("5 minecraft:iron_ingot", items(next, null).getStackInSlot(0).toString());
    }

    @Test
    void redstoneAlarmAndMufflerDecideWhenTheForgeWorksOrSounds() {
        // While the block below is powered, the redstone forge stays at 0 and a plain forge two
        // blocks down counts 10 ticks. Once the power clears, the redstone forge counts too.
        GolemForgeBlockEntity redstone = place(NETHERITE, 0.99f, "redstone");
        Level level = redstone.m_58904_();
        level.powered.add(POS.m_121945_(Direction.DOWN));
        GolemForgeBlockEntity plain = add(POS.m_121945_(Direction.DOWN).m_121945_(Direction.DOWN), NETHERITE, 0.99f);
        tick(10);
        assertEquals(0, redstone.data.m_6413_(0));
        assertEquals(10, plain.data.m_6413_(0));
        level.powered.clear();
        tick(10);
        assertEquals(10, redstone.data.m_6413_(0));

        // A full alarm forge records its alarm sound twice in 80 ticks.
        GolemForgeBlockEntity alarm = place(NETHERITE, 0.99f, "alarm");
        fill(alarm);
        tick(80);
        assertEquals(List.of(SoundEvents.f_12210_.get(), SoundEvents.f_12210_.get()), alarm.m_58904_().sounds);
        // In a new world, a full forge with both alarm and muffler runs 80 ticks, then a muffler
        // forge above it finishes a cycle. The level records no sound from either.
        fill(place(NETHERITE, 0.99f, "alarm", "muffler"));
        tick(80);
        GolemForgeBlockEntity muffled = add(POS.m_121945_(Direction.UP), NETHERITE, 0.99f, "muffler");
        tick(100);
        assertEquals(List.of("5 minecraft:iron_ingot"), output(muffled));
        assertEquals(List.of(), muffled.m_58904_().sounds);
    }

    @Test
    void theOutputSlotsAreTheItemHandlerOnEverySide() {
        GolemForgeBlockEntity forge = place(IRON, 0.99f);
        // Every direction gets the same handler object that null does, each with 9 slots.
        for (Direction side : Direction.values()) {
            assertSame(items(forge, null), items(forge, side));
            assertEquals(9, items(forge, side).getSlots());
        }
    }

    @Test
    void breakingDropsTheOutputAndTheUpgrades() {
        // 76 ticks are enough for one sped-up netherite cycle. Removing the block then drops the 5
        // ingots and both upgrades as item entities, output first.
        GolemForgeBlockEntity forge = place(NETHERITE, 0.99f, "speed", "xp");
        tick(76);
        Minecraft.m_91087_().place(POS, Blocks.AIR);
        assertNull(Minecraft.m_91087_().serverLevel.m_7702_(POS));
        assertEquals(List.of("5 minecraft:iron_ingot", "1 meltebex:speed_upgrade", "1 meltebex:xp_upgrade"),
                Minecraft.m_91087_().serverLevel.entities.stream().map(e -> ((ItemEntity) e).getItem().toString()).toList());
    }

    @Test
    void savingKeepsOutputUpgradesProgressFlagsAndLastTimeForTheChunkLoader() {
        // Slot 1's speed upgrade is switched off, so the cycle stays 100 ticks and 150 ticks make
        // one cycle plus 50. changed is cleared first so the assertion shows that ticking set it.
        GolemForgeBlockEntity forge = place(NETHERITE, 0.99f, "chunk_loader", "speed");
        forge.slotEnabled[1] = false;
        forge.changed = false;
        tick(150);
        assertTrue(forge.changed);
        // Loading this tag into a forge in a new world brings back the output, the upgrades, the
        // off flag and the count of 50.
        CompoundTag saved = forge.m_187482_();
        GolemForgeBlockEntity loaded = place(NETHERITE, 0.99f);
        loaded.m_142466_(saved);
        assertEquals(List.of("5 minecraft:iron_ingot"), output(loaded));
        assertEquals("1 meltebex:speed_upgrade", loaded.getUpgradeHandler().getStackInSlot(1).toString());
        assertFalse(loaded.slotEnabled[1]);
        assertEquals(50, loaded.data.m_6413_(0));
        // With game time set to 499, one tick raises the 5 held ingots to 20, three more cycles of
        // 5 at once.
        loaded.m_58904_().gameTime = 499;
        tick(1);
        assertEquals(List.of("20 minecraft:iron_ingot"), output(loaded));
        // After a million-tick jump the ingots span several stacks, so the counts are summed
        // across slots, 520 in total.
        loaded.m_58904_().gameTime += 1_000_000;
        tick(1);
        assertEquals(520, output(loaded).stream().mapToInt(s -> Integer.parseInt(s.split(" ")[0])).sum());
    }
}
