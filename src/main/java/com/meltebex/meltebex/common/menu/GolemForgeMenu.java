/*
 * Container menu for a golem forge block entity. The constructor adds slots in a fixed order: the
 * forge's 3x3 input grid, then one slot per upgrade handler slot, then the player's 27 inventory
 * slots and 9 hotbar slots. Quick-move works out its index ranges from that order and from
 * upgradeSlotCount, so changing the order of the slot additions breaks shift-click. Progress
 * arrives in a two-entry ContainerData, with index 0 holding progress and index 1 its maximum, and
 * the three getters read both entries.
 */
package com.meltebex.meltebex.common.menu;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;
import com.meltebex.meltebex.core.init.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class GolemForgeMenu extends AbstractContainerMenu {

    public final GolemForgeBlockEntity blockEntity;
    private final ContainerData data;
    /**
     * Set once from the upgrade handler, and quick-move offsets the player range by it, so it must
     * equal the number of upgrade slots added.
     */
    private final int upgradeSlotCount;

    public GolemForgeMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        // Finds the block entity in the player's level from a value read out of extraData. It
        // starts with fresh two-entry data matching the indices the getters read.
        this(containerId, inv,
                inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()),
                new SimpleContainerData(2));
    }

    public GolemForgeMenu(int containerId, Inventory inv, BlockEntity blockEntity, ContainerData data) {
        super(MenuInit.GOLEM_FORGE_MENU.get(), containerId);
        // This cast is unchecked, so any other block entity type fails here with a
        // ClassCastException.
        this.blockEntity = (GolemForgeBlockEntity) blockEntity;
        this.data = data;

        // 3x3 input grid — read-only (no insertion from GUI)
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent((IItemHandler handler) -> {
            // Handler slots 0-8 map row by row onto the grid: row 2, column 1 is slot 7, drawn at
            // x=80, y=53.
            int slotIndex = 0;
            for (int row = 0; row < 3; ++row) {
                for (int col = 0; col < 3; ++col) {
                    this.m_38897_(new SlotItemHandler(handler, slotIndex, 62 + col * 18, 17 + row * 18) {
                        @Override
                        public boolean m_5857_(ItemStack stack) {
                            return false; // block manual insertion
                        }
                    });
                    ++slotIndex;
                }
            }
        });

        // Upgrade slots (variable count, 4 per column)
        ItemStackHandler upgradeHandler = this.blockEntity.getUpgradeHandler();
        this.upgradeSlotCount = upgradeHandler.getSlots();
        for (int i = 0; i < this.upgradeSlotCount; ++i) {
            // Four slots fill a column from the top before moving right: i=5 lands in column 1,
            // row 1, at x=152, y=26.
            int xPos = 134 + (i / 4) * 18; // column
            int yPos = 8 + (i % 4) * 18;   // row within column
            this.m_38897_(new SlotItemHandler(upgradeHandler, i, xPos, yPos) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    // Only stacks whose m_41778_ string contains "upgrade" pass, and the
                    // quick-move branch repeats this same test.
                    return stack.m_41778_().contains("upgrade");
                }
            });
        }

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        this.m_38884_(data);
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 40; // size of the progress bar on screen

        // It multiplies before dividing so integer division keeps precision: 30 of 120 gives
        // 30*40/120 = 10. A zero in either value returns 0 and never divides.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    public boolean isCrafting() {
        return this.data.m_6413_(0) > 0 && this.data.m_6413_(1) > 0;
    }

    public int getSecondsLeft() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        // Rounds up at 20 ticks per second: a maximum of 120 with 30 done leaves 90 ticks, 4.5,
        // reported as 5.
        int ticksLeft = maxProgress - progress;
        return (int) Math.ceil(ticksLeft / 20.0);
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()),
                player, blockEntity.m_58900_().m_60734_());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;

        ItemStack sourceStack = sourceSlot.m_7993_();
        // The copy is taken first because the merge changes sourceStack in place, and the caller
        // receives the stack as it was before the move.
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Player slots begin after the 9 input slots and all upgrade slots: with 4 upgrades the
        // range runs from 13 up to an exclusive 49.
        int playerStart = 9 + this.upgradeSlotCount;
        int playerEnd = playerStart + 36;

        // Block slots go to the player range, filled from its end because of the true flag. Player
        // stacks may only target indices 9 to playerStart, which are the upgrade slots and never
        // the input grid, and all other stacks are refused.
        if (index < playerStart) {
            // From block slots (9 input + upgrades) -> player inventory
            if (!this.m_38903_(sourceStack, playerStart, playerEnd, true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // From player inventory -> upgrade slots only
            if (sourceStack.m_41778_().contains("upgrade")) {
                if (!this.m_38903_(sourceStack, 9, playerStart, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                return ItemStack.f_41583_;
            }
        }

        // A count of 0 means the whole stack moved, so the slot is replaced outright; otherwise
        // the reduced stack stays and m_6654_ is called.
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        sourceSlot.m_142406_(player, sourceStack);
        return copyOfSourceStack;
    }
}
