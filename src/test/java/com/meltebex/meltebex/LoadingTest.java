/*
 * Checks what loading the mod registers. Each of the eight forge tiers is a GolemForgeBlock whose
 * BlockItem equals the block's m_5456_(), and each of the twenty upgrades is an item whose stack
 * gives 1 from m_41741_(). There is also a tab whose icon is the iron forge and whose items are
 * the forges, then the upgrades, in list order. Other tests reuse FORGES and UPGRADES, and
 * ForgeWorldTest indexes FORGES by tier, so their order matters.
 */
package com.meltebex.meltebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.meltebex.meltebex.common.block.GolemForgeBlock;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
    static final List<String> FORGES = Stream.of("wooden", "stone", "copper", "iron", "gold", "diamond", "obsidian", "netherite")
            .map(tier -> tier + "_golem_forge").toList();
    static final List<String> UPGRADES = Stream.of("speed", "yield", "fortune", "overclock", "synergy", "compactor", "poppy_filter",
            "auto_ejector", "void", "ender", "gold_wash", "scrap", "villager_tribute", "xp", "rust", "muffler", "redstone",
            "chunk_loader", "particle", "alarm").map(name -> name + "_upgrade").toList();

    @Test
    void loadingRegistersTheForgesTheUpgradesAndTheTabInOrder() {
        // The Minecraft class's newWorld also calls ModLoader.load, so the registries are the same
        // ones the world tests use.
        ModLoader.load();
        for (String forge : FORGES) {
            ResourceLocation key = new ResourceLocation("meltebex", forge);
            assertInstanceOf(GolemForgeBlock.class, ForgeRegistries.BLOCKS.getValue(key));
            assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(key));
            assertEquals(ForgeRegistries.ITEMS.getValue(key), ForgeRegistries.BLOCKS.getValue(key).m_5456_());
        }
        for (String upgrade : UPGRADES) {
            assertEquals(1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("meltebex", upgrade))).m_41741_());
        }
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("meltebex", "compact_iron_tab"));
        assertEquals("1 meltebex:iron_golem_forge", tab.getIconItem().toString());
        assertEquals(Stream.concat(FORGES.stream(), UPGRADES.stream()).map(name -> "1 meltebex:" + name).toList(),
                tab.getDisplayItems().stream().map(ItemStack::toString).toList());
    }
}
