// Stand-in for Minecraft's FriendlyByteBuf: bytes written in order and read back in the same order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) written.write(value >>> shift);
        return this;
    }

    public int readInt() {
        byte[] bytes = written.toByteArray();
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | bytes[readerIndex++] & 0xFF;
        return value;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Written as three ints (12 bytes), while Minecraft packs the position into a single long.
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }
}
