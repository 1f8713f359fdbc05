// Stand-in for Forge's ItemStackHandler: a fixed row of slots of up to 64 items, saved to a tag.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge, this stub has no isItemValid check and calls no onLoad after deserializeNBT.
 */
public class ItemStackHandler implements IItemHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        setSize(size);
    }

    public void setSize(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!existing.m_41619_()) {
            // Only the item is compared here, while Forge also requires matching tags before
            // stacking.
            if (existing.m_41720_() != stack.m_41720_()) return stack;
            limit -= existing.m_41613_();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.m_41613_());
        if (!simulate) {
            if (existing.m_41619_()) stacks.set(slot, stack.copyWithCount(moved));
            else existing.grow(moved);
            onContentsChanged(slot);
        }
        return stack.copyWithCount(stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        // Forge also caps extraction at the item's max stack size.
        int taken = Math.min(amount, existing.m_41613_());
        if (taken <= 0) return ItemStack.f_41583_;
        if (!simulate) {
            stacks.set(slot, existing.copyWithCount(existing.m_41613_() - taken));
            onContentsChanged(slot);
        }
        return existing.copyWithCount(taken);
    }

    /**
     * Forge saves Items as a list with a Slot number per entry.
     */
    public CompoundTag serializeNBT() {
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) items.m_128365_(String.valueOf(i), stacks.get(i).save(new CompoundTag()));
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        setSize(nbt.m_128441_("Size") ? nbt.m_128451_("Size") : stacks.size());
        CompoundTag items = nbt.m_128469_("Items");
        for (int i = 0; i < stacks.size(); i++) {
            if (items.m_128441_(String.valueOf(i))) stacks.set(i, ItemStack.of(items.m_128469_(String.valueOf(i))));
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
