// Stand-in for Minecraft's SimpleContainer: a list of item slots.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) {
        items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            ItemStack there = items.get(i);
            // Stacks match by item alone here, while Minecraft's SimpleContainer also requires
            // equal tags.
            if (!there.m_41619_() && there.m_41720_() == rest.m_41720_()) {
                int moved = Math.min(rest.m_41613_(), there.m_41741_() - there.m_41613_());
                there.grow(moved);
                rest.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            if (items.get(i).m_41619_()) items.set(i, rest.split(rest.m_41741_()));
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
}
