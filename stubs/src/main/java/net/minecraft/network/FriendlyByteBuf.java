// Stand-in of Minecraft 1.20.1's FriendlyByteBuf: ints and floats written in order and read back in
// the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        data.putInt(value);
        return this;
    }

    public FriendlyByteBuf writeFloat(float value) {
        data.putFloat(value);
        return this;
    }

    public int readInt() {
        int value = data.getInt(readerIndex);
        readerIndex += Integer.BYTES;
        return value;
    }

    public float readFloat() {
        float value = data.getFloat(readerIndex);
        readerIndex += Float.BYTES;
        return value;
    }
}
