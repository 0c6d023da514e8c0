// Stand-in for the game's network buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class RegistryFriendlyByteBuf {
    private final ByteBuffer buf;
    /**
     * Capacity is fixed at 65536 bytes; the game's buffer grows as written.
     */
    public RegistryFriendlyByteBuf() { buf = ByteBuffer.allocate(1 << 16); }
    public RegistryFriendlyByteBuf(byte[] bytes) { buf = ByteBuffer.wrap(bytes); }
    public byte[] toByteArray() { return Arrays.copyOf(buf.array(), buf.position()); }
    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            buf.put((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        buf.put((byte) value);
    }
    /**
     * No five-byte cap here; the game throws on a longer VarInt.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.get();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
    public void writeUUID(UUID id) { buf.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()); }
    public UUID readUUID() { return new UUID(buf.getLong(), buf.getLong()); }
    public void writeResourceLocation(ResourceLocation id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        buf.put(bytes);
    }
    public ResourceLocation readResourceLocation() {
        byte[] bytes = new byte[readVarInt()];
        buf.get(bytes);
        return ResourceLocation.parse(new String(bytes, StandardCharsets.UTF_8));
    }
    public void writeDouble(double value) { buf.putDouble(value); }
    public double readDouble() { return buf.getDouble(); }
    public void writeBoolean(boolean value) { buf.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return buf.get() != 0; }
}
