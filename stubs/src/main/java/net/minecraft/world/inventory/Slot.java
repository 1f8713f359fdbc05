// Stand-in for Minecraft's Slot: one slot of a container placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    /**
     * Here index is the container slot; in Minecraft it is the menu position that addSlot assigns.
     */
    public final int index, x, y;

    public Slot(Container container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() {
        return container.getItem(index);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        container.setItem(index, stack);
        m_6654_();
    }

    public void m_6654_() {
        container.setChanged();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }
}
