/*
 * Runs a tiered forge that, on the server, raises a progress counter each tick and, when it
 * reaches a maximum, puts random output into a nine-slot inventory. The tier, read from the
 * block's registry path in the constructor, fixes the number of upgrade slots and the base time.
 * Items in enabled upgrade slots, checked through hasUpgrade, change the timing, the output, the
 * sounds, compaction, ejection and offline catch-up. tick drives each cycle through produceItem,
 * insertOrVoid, compactInventory and autoEject; progress and the current maximum reach the menu
 * through data, and the save and load methods persist both handlers, progress, lastTickTime and
 * slotEnabled.
 */
package com.meltebex.meltebex.common.blockentity;

import com.meltebex.meltebex.common.block.GolemForgeBlock;
import com.meltebex.meltebex.common.menu.GolemForgeMenu;
import com.meltebex.meltebex.core.init.BlockEntityInit;
import com.meltebex.meltebex.core.init.ItemInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GolemForgeBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Output inventory; it is the only handler the item capability exposes, so neighbours reach
     * the output but never the upgrades.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(9);
    /**
     * Holds between 1 and 8 slots depending on the tier; any change marks the forge changed so it
     * gets saved.
     */
    private final ItemStackHandler upgrades;
    private final LazyOptional<ItemStackHandler> lazyInventory = LazyOptional.of(() -> inventory);
    /**
     * Eight flags to match the largest tier; hasUpgrade reads only as many as the upgrade handler
     * has slots, and an item in a disabled slot counts as absent.
     */
    public final boolean[] slotEnabled = new boolean[8];
    private final Random random = new Random();

    private int progress = 0;
    private final int baseMaxProgress;
    private final int upgradeSlotCount;
    /**
     * Game time of the last server tick; zero means the forge has not ticked yet, which turns off
     * catch-up.
     */
    private long lastTickTime = 0;

    /**
     * Index 0 reads and writes progress; index 1 recomputes the maximum on each read and ignores
     * writes.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int pIndex) {
            return switch (pIndex) {
                case 0 -> GolemForgeBlockEntity.this.progress;
                case 1 -> GolemForgeBlockEntity.this.getCurrentMaxProgress();
                default -> 0;
            };
        }
        @Override
        public void m_8050_(int pIndex, int pValue) {
            if (pIndex == 0) GolemForgeBlockEntity.this.progress = pValue;
        }
        @Override
        public int m_6499_() { return 2; }
    };

    public GolemForgeBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityInit.GOLEM_FORGE.get(), pPos, pBlockState);
        // Every slot starts enabled; loading overwrites only the flags stored in the tag.
        for (int i = 0; i < 8; i++) slotEnabled[i] = true;

        // Upgrade slot count and base work time depend on the forge tier
        String blockName = ForgeRegistries.BLOCKS.getKey(pBlockState.m_60734_()).m_135815_();
        // Defaults of 1 slot and 3000 ticks apply to any block path not listed below.
        int slots = 1;
        int time = 3000;

        // Each tier adds one slot and shortens the cycle, for example the iron forge gives 4 slots
        // and 1200 ticks.
        switch (blockName) {
            case "stone_golem_forge": slots = 2; time = 2400; break;
            case "copper_golem_forge": slots = 3; time = 1800; break;
            case "iron_golem_forge": slots = 4; time = 1200; break;
            case "gold_golem_forge": slots = 5; time = 900; break;
            case "diamond_golem_forge": slots = 6; time = 600; break;
            case "obsidian_golem_forge": slots = 7; time = 300; break;
            case "netherite_golem_forge": slots = 8; time = 100; break;
        }

        this.upgradeSlotCount = slots;
        this.baseMaxProgress = time;

        // Built after the switch because its size depends on the tier.
        this.upgrades = new ItemStackHandler(slots) {
            @Override protected void onContentsChanged(int slot) { GolemForgeBlockEntity.this.m_6596_(); }
        };
    }

    /**
     * Divides the base time by a summed multiplier, for example iron with speed and overclock
     * gives 1.8 and 1200 / 1.8 = 666 after truncation, while yield alone gives 0.8 and 1500.
     */
    public int getCurrentMaxProgress() {
        float speedMultiplier = 1.0f;
        if (hasUpgrade(ItemInit.SPEED_UPGRADE.get())) speedMultiplier += 0.3f;
        if (hasUpgrade(ItemInit.OVERCLOCK_UPGRADE.get())) speedMultiplier += 0.5f;
        if (hasUpgrade(ItemInit.YIELD_UPGRADE.get())) speedMultiplier -= 0.2f;

        // Each of the six neighbours that is a forge adds 0.15, so up to 0.9, and the check is
        // skipped before a level is set.
        if (hasUpgrade(ItemInit.SYNERGY_UPGRADE.get()) && f_58857_ != null) {
            for (Direction dir : Direction.values()) {
                if (f_58857_.m_8055_(f_58858_.m_121945_(dir)).m_60734_() instanceof GolemForgeBlock) {
                    speedMultiplier += 0.15f;
                }
            }
        }
        // Kept at least 1, so a cycle always takes a tick or more.
        return Math.max(1, (int)(baseMaxProgress / speedMultiplier));
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        // The client side only shows particles, on about one tick in ten while progress is above
        // zero, using progress and upgrades from the last sync.
        if (level.f_46443_) {
            if (progress > 0 && random.nextInt(10) == 0) {
                if (hasUpgrade(ItemInit.PARTICLE_UPGRADE.get())) {
                    level.m_7106_(ParticleTypes.f_123750_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 0, 0.1, 0);
                } else {
                    level.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 0, 0.1, 0);
                }
            }
            return;
        }

        // Catch up on production missed while the chunk was unloaded, capped at 100 cycles
        if (lastTickTime > 0 && hasUpgrade(ItemInit.CHUNK_LOADER_UPGRADE.get())) {
            // Ticks missed since the last server tick are turned into whole cycles, for example
            // 12000 missed with a 1200 maximum produces 10 outputs, and gaps of 20 ticks or less
            // are ignored.
            long missedTicks = level.m_46467_() - lastTickTime;
            if (missedTicks > 20) {
                int cyclesMissed = (int)(missedTicks / getCurrentMaxProgress());
                for (int i = 0; i < Math.min(cyclesMissed, 100); i++) produceItem();
            }
        }
        // Updated on every server tick, including ticks that return early because of redstone or a
        // full inventory, so the catch-up only sees time when the forge was not ticking. Marking the
        // forge changed here also saves its output and progress with the chunk.
        lastTickTime = level.m_46467_();
        m_6596_();

        // A redstone signal pauses the forge only when the redstone upgrade is present, and this
        // happens after lastTickTime is updated.
        if (hasUpgrade(ItemInit.REDSTONE_UPGRADE.get()) && level.m_276867_(pos)) return;

        boolean isFull = isInventoryFull();
        if (isFull && hasUpgrade(ItemInit.ALARM_UPGRADE.get())) {
            // The alarm sounds once every 40 game ticks while the inventory is full, unless
            // muffled.
            if (level.m_46467_() % 40 == 0 && !hasUpgrade(ItemInit.MUFFLER_UPGRADE.get())) {
                level.m_5594_(null, pos, SoundEvents.f_12210_.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }
        // With the void upgrade, production continues when the inventory is full, and insertOrVoid
        // discards whatever does not fit.
        if (isFull && !hasUpgrade(ItemInit.VOID_UPGRADE.get())) return;

        progress++;
        // The client learns the progress and upgrades when a cycle starts, for its particles.
        if (progress == 1) level.m_7260_(pos, state, state, 3);
        // Uses >= because the maximum can drop below the current progress when upgrades change.
        if (progress >= getCurrentMaxProgress()) {
            produceItem();
            if (!hasUpgrade(ItemInit.MUFFLER_UPGRADE.get()))
                level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 0.2f, 1.0f);
            // Reset even when overclock skipped the output, so that cycle is lost.
            progress = 0;
        }

        // Runs every 20 ticks; the last call makes f_42416_ from f_42749_ after the first call has
        // already compacted f_42416_, so items made this way wait for a later pass.
        if (hasUpgrade(ItemInit.COMPACTOR_UPGRADE.get()) && level.m_46467_() % 20 == 0) {
            compactInventory(Items.f_42416_, Items.f_41913_);
            compactInventory(Items.f_151052_, Items.f_151000_);
            compactInventory(Items.f_42587_, Items.f_42417_);
            compactInventory(Items.f_42749_, Items.f_42416_);
        }

        if (hasUpgrade(ItemInit.AUTO_EJECTOR_UPGRADE.get()) && level.m_46467_() % 10 == 0) autoEject();
    }

    private void produceItem() {
        // With overclock, three cycles in ten give nothing at all.
        if (hasUpgrade(ItemInit.OVERCLOCK_UPGRADE.get()) && random.nextFloat() < 0.3f) return;

        // Base amount is 1 to 5; yield adds one and fortune may double the total, for example a
        // roll of 3 becomes 4 and then 8.
        int amount = 1 + random.nextInt(5);

        if (hasUpgrade(ItemInit.YIELD_UPGRADE.get())) amount += 1;
        if (hasUpgrade(ItemInit.FORTUNE_UPGRADE.get()) && random.nextFloat() < 0.3f) amount *= 2;

        // Later checks override earlier ones, so gold wash wins over rust, and the tribute roll
        // replaces both with a single item.
        Item produce = Items.f_42416_;
        if (hasUpgrade(ItemInit.RUST_UPGRADE.get())) produce = Items.f_151052_;
        if (hasUpgrade(ItemInit.GOLD_WASH_UPGRADE.get())) produce = Items.f_42587_;
        if (hasUpgrade(ItemInit.VILLAGER_TRIBUTE_UPGRADE.get()) && random.nextFloat() < 0.05f) {
            produce = Items.f_42616_;
            amount = 1;
        }

        insertOrVoid(new ItemStack(produce, amount));

        // Extra rolls are independent of the main output and of each other.
        if (!hasUpgrade(ItemInit.POPPY_FILTER_UPGRADE.get()) && random.nextFloat() < 0.1f) {
            insertOrVoid(new ItemStack(Items.f_41940_, 1));
        }
        if (hasUpgrade(ItemInit.SCRAP_UPGRADE.get()) && random.nextFloat() < 0.5f) {
            insertOrVoid(new ItemStack(Items.f_42749_, random.nextInt(3) + 1));
        }
        if (hasUpgrade(ItemInit.XP_UPGRADE.get()) && random.nextFloat() < 0.25f) {
            // An orb worth 2 experience appears above the block's centre.
            f_58857_.m_7967_(new ExperienceOrb(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1, f_58858_.m_123343_() + 0.5, 2));
        }
    }

    private void insertOrVoid(ItemStack stack) {
        // With the ender upgrade, output goes to the nearest player within 32 blocks and skips the
        // forge inventory. With no such player, or for what its ender chest cannot take, it falls
        // back to the slots.
        if (hasUpgrade(ItemInit.ENDER_UPGRADE.get())) {
            Player nearestPlayer = f_58857_.m_45924_(f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), 32, false);
            if (nearestPlayer != null) {
                stack = nearestPlayer.m_36327_().m_19173_(stack);
                if (stack.m_41619_()) return;
            }
        }
        // Slots are filled in order, and anything left after the ninth slot is dropped and lost.
        for(int i=0; i<9; i++) {
            stack = inventory.insertItem(i, stack, false);
            if(stack.m_41619_()) break;
        }
    }

    /**
     * Totals matching stacks across all slots, then takes exactly nine from the earliest ones, for
     * example 4 from slot 0 and 5 from a slot holding 7, and makes one output even when 18 or more
     * are present.
     */
    private void compactInventory(Item from, Item to) {
        int count = 0;
        for (int i = 0; i < 9; i++) if (inventory.getStackInSlot(i).m_41720_() == from) count += inventory.getStackInSlot(i).m_41613_();

        if (count >= 9) {
            int removed = 0;
            for (int i = 0; i < 9; i++) {
                if (inventory.getStackInSlot(i).m_41720_() == from) {
                    int extract = Math.min(inventory.getStackInSlot(i).m_41613_(), 9 - removed);
                    inventory.extractItem(i, extract, false);
                    removed += extract;
                    if (removed >= 9) break;
                }
            }
            insertOrVoid(new ItemStack(to, 1));
        }
    }

    /**
     * For each neighbour with an item handler on the side facing this forge, each slot is offered
     * to that handler's slot 0 only, and what it refuses is written back.
     */
    private void autoEject() {
        for (Direction dir : Direction.values()) {
            BlockEntity be = f_58857_.m_7702_(f_58858_.m_121945_(dir));
            if (be != null) {
                be.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent(handler -> {
                    for (int i = 0; i < 9; i++) {
                        ItemStack stack = inventory.getStackInSlot(i);
                        if (!stack.m_41619_()) {
                            // Offers a copy so the neighbour never holds this forge's own stack
                            // object.
                            ItemStack remaining = handler.insertItem(0, stack.m_41777_(), false);
                            inventory.setStackInSlot(i, remaining);
                        }
                    }
                });
            }
        }
    }

    /**
     * Full only when every slot holds a stack at its maximum size; a single empty or partial slot
     * means not full.
     */
    private boolean isInventoryFull() {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.m_41619_() || stack.m_41613_() < stack.m_41741_()) return false;
        }
        return true;
    }

    /**
     * Scans the upgrade slots in order and stops at the first enabled slot holding the item.
     */
    public boolean hasUpgrade(Item item) {
        for (int i = 0; i < upgrades.getSlots(); i++)
            if (slotEnabled[i] && upgrades.getStackInSlot(i).m_41720_() == item) return true;
        return false;
    }

    public ItemStackHandler getUpgradeHandler() { return upgrades; }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same output handler is returned for every side, including a null side.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return lazyInventory.cast();
        return super.getCapability(cap, side);
    }

    /**
     * Invalidating the optional lets neighbours drop their cached reference to the inventory.
     */
    @Override public void invalidateCaps() { super.invalidateCaps(); lazyInventory.invalidate(); }

    @Override public Component m_5446_() { return m_58900_().m_60734_().m_49954_(); }
    @Nullable @Override public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu gets this forge and the shared data, through which it reads progress and the
        // maximum.
        return new GolemForgeMenu(pContainerId, pPlayerInventory, this, data);
    }

    /**
     * Spills every stack from both handlers at the block position; with no level it does nothing.
     */
    public void drops() {
        if (f_58857_ == null) return;
        for (int i = 0; i < inventory.getSlots(); i++) Containers.m_18992_(f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), inventory.getStackInSlot(i));
        for (int i = 0; i < upgrades.getSlots(); i++) Containers.m_18992_(f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), upgrades.getStackInSlot(i));
    }

    /**
     * The tier is not saved; the constructor derives it again from the block state.
     */
    @Override protected void m_183515_(CompoundTag pTag) {
        pTag.m_128365_("inventory", inventory.serializeNBT());
        pTag.m_128365_("upgrades", upgrades.serializeNBT());
        pTag.m_128405_("progress", progress);
        pTag.m_128356_("lastTime", lastTickTime);
        for (int i = 0; i < 8; i++) pTag.m_128379_("slot_enabled_" + i, slotEnabled[i]);
        super.m_183515_(pTag);
    }

    /**
     * The update tag is built from the same data as the save tag, which is how the client gets its
     * upgrades and progress for particles.
     */
    @Override public CompoundTag m_5995_() { return m_187482_(); }
    @Override public ClientboundBlockEntityDataPacket m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    @Override public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        inventory.deserializeNBT(pTag.m_128469_("inventory"));
        upgrades.deserializeNBT(pTag.m_128469_("upgrades"));
        progress = pTag.m_128451_("progress");
        lastTickTime = pTag.m_128454_("lastTime");
        // A missing key leaves that flag at its default of true.
        for (int i = 0; i < 8; i++) if (pTag.m_128441_("slot_enabled_" + i)) slotEnabled[i] = pTag.m_128471_("slot_enabled_" + i);
    }
}
