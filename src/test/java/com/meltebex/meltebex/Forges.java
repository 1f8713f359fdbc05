/*
 * Every helper works on the one world held by Minecraft.m_91087_(). place must therefore come
 * first in a test, and it replaces any earlier world; add, tick, items, output and fill act on
 * whatever place built. Upgrades go into the upgrade slots from 0 in argument order.
 */
package com.meltebex.meltebex;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/** Places forges in stand-in worlds, with their chances fixed, and reads what they hold. */
final class Forges {
    static final BlockPos POS = new BlockPos(2, 0, 0);

    /** A new world with one forge at POS. */
    static GolemForgeBlockEntity place(String forge, float roll, String... upgrades) {
        Minecraft.newWorld();
        return add(POS, forge, roll, upgrades);
    }

    static GolemForgeBlockEntity add(BlockPos pos, String forge, float roll, String... upgrades) {
        // The Minecraft class sets the block on both levels; the server level's block entity is
        // the one rolled and returned.
        Minecraft.m_91087_().place(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("meltebex", forge)));
        GolemForgeBlockEntity placed = (GolemForgeBlockEntity) Minecraft.m_91087_().serverLevel.m_7702_(pos);
        roll(placed, roll);
        for (int i = 0; i < upgrades.length; i++) placed.getUpgradeHandler().setStackInSlot(i, new ItemStack(item(upgrades[i] + "_upgrade")));
        return placed;
    }

    /**
     * Every chance of the forge rolls {@code roll}: 0 makes each one happen and yields 1 ingot, 0.99 makes none happen
     * and yields 5.
     */
    static void roll(GolemForgeBlockEntity forge, float roll) {
        try {
            // The field is found by the name "random" declared on GolemForgeBlockEntity itself; if
            // it is absent, the test fails with an AssertionError.
            Field random = GolemForgeBlockEntity.class.getDeclaredField("random");
            random.setAccessible(true);
            random.set(forge, new Random() {
                @Override public float nextFloat() { return roll; }
                // nextInt truncates roll times bound: roll 0.99 with bound 5 gives 4, and roll 0
                // always gives 0.
                @Override public int nextInt(int bound) { return (int) (roll * bound); }
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("meltebex", name));
    }

    static void tick(int times) {
        for (int i = 0; i < times; i++) Minecraft.m_91087_().tick();
    }

    static IItemHandler items(GolemForgeBlockEntity forge, Direction side) {
        // The one-element array lets the lambda hand the handler out; with no handler present the
        // result is null.
        IItemHandler[] handler = new IItemHandler[1];
        forge.getCapability(ForgeCapabilities.ITEM_HANDLER, side).ifPresent(h -> handler[0] = h);
        return handler[0];
    }

    static List<String> output(GolemForgeBlockEntity forge) {
        IItemHandler items = items(forge, null);
        // Reads exactly slots 0 to 8 and drops empty stacks, so a list position is not a slot
        // number.
        return IntStream.range(0, 9).mapToObj(items::getStackInSlot).filter(s -> !s.m_41619_()).map(ItemStack::toString).toList();
    }

    static void fill(GolemForgeBlockEntity forge) {
        // Puts 64 iron ingots in each of the nine slots, leaving the forge no room.
        for (int i = 0; i < 9; i++) items(forge, null).insertItem(i, new ItemStack(Items.f_42416_, 64), false);
    }
}
