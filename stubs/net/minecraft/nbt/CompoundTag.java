// Stand-in for the game's NBT compound.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public void put(String key, CompoundTag tag) { values.put(key, tag); }
    public long getLong(String key) { return values.get(key) instanceof Long l ? l : 0L; }
    public void putLong(String key, long value) { values.put(key, value); }
}
