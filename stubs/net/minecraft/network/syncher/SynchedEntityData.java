// Stand-in for the game's synched entity data.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final Map<Integer, Object> values;
    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }
    /**
     * Ids come from one shared counter here and ignore the owner and serializer, whereas the game
     * numbers them per entity class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializers.Serializer<T> serializer) {
        return new EntityDataAccessor<>(IDS.getAndIncrement());
    }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalStateException("Undefined entity data " + key.id());
        return (T) values.get(key.id());
    }
    public <T> void set(EntityDataAccessor<T> key, T value) { get(key); values.put(key.id(), value); }
    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();
        public <T> Builder define(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
