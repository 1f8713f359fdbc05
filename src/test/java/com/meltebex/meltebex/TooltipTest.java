/*
 * Checks the English strings the mod supplies. These are a placed forge's display name, the
 * two-line tooltips of an upgrade and a forge item, and the tab's title. A vanilla iron ingot
 * shows only its raw key, which shows that just the mod's strings are translated in this setup.
 */
package com.meltebex.meltebex;

import static com.meltebex.meltebex.Forges.item;
import static com.meltebex.meltebex.Forges.place;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class TooltipTest {
    static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines().stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsNamesAndTheTabTitleReadAsEnglish() {
        assertEquals("Gold Golem Forge", place("gold_golem_forge", 0.5f).m_5446_().getString());
        assertEquals(List.of("Scrap Upgrade", "50% chance per cycle of 1-3 extra iron nuggets."), tooltip(new ItemStack(item("scrap_upgrade"))));
        assertEquals(List.of("Stone Golem Forge", "Makes 1-5 iron ingots every 120 s. 2 upgrade slots."),
                tooltip(new ItemStack(item("stone_golem_forge"))));
        assertEquals(List.of("item.minecraft.iron_ingot"), tooltip(new ItemStack(Items.f_42416_)));
        assertEquals("Golem Forges", Registries.f_279569_.getValue(new ResourceLocation("meltebex", "compact_iron_tab")).getDisplayName().getString());
    }
}
