/*
 * Carries a client's request to flip one slot's enabled flag on a golem forge, naming the forge by
 * block position and the slot by index. The buffer constructor must read fields in the order
 * toBytes writes them, the position first and then the int. handle applies the flip on the server
 * only when the sender has that same forge's menu open and the index fits slotEnabled.
 */
package com.meltebex.meltebex.core.network;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;
import com.meltebex.meltebex.common.menu.GolemForgeMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ToggleUpgradeC2SPacket {

    private final BlockPos pos;
    private final int slotIndex;

    public ToggleUpgradeC2SPacket(BlockPos pos, int slotIndex) {
        this.pos = pos;
        this.slotIndex = slotIndex;
    }

    public ToggleUpgradeC2SPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.slotIndex = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(slotIndex);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork moves the body onto the main server thread, because packets arrive on the
        // network thread where the world must not be touched.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Only the forge whose menu the player has open can be toggled.
            if (player != null && player.f_36096_ instanceof GolemForgeMenu menu && menu.blockEntity.m_58899_().equals(pos)) {
                // The block entity is looked up again at pos in the sender's level; if the block
                // was broken or replaced, be is not a forge and nothing changes.
                BlockEntity be = player.m_9236_().m_7702_(pos);
                if (be instanceof GolemForgeBlockEntity forge
                        && slotIndex >= 0 && slotIndex < forge.slotEnabled.length) {
                    forge.slotEnabled[slotIndex] = !forge.slotEnabled[slotIndex];
                    forge.m_6596_();
                }
            }
        });
        // true is returned whether or not the toggle was applied.
        return true;
    }
}
