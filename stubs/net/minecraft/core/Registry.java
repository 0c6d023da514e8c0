// Stand-in for the game's registry.
package net.minecraft.core;

import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<ResourceLocation, T> loader;
    private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> loader) { this.key = key; this.loader = loader; }
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        entries.put(id, holder);
        return holder;
    }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        // An unknown id is loaded and registered on first lookup here, when a loader exists; the
        // game's registries are filled before lookup.
        if (!entries.containsKey(id) && loader != null) {
            T loaded = loader.apply(id);
            if (loaded != null) register(id, loaded);
        }
        return Optional.ofNullable(entries.get(id));
    }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key.location()).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location()));
    }
    public T get(ResourceLocation id) { return getHolder(id).map(Holder::value).orElse(null); }
    public Optional<ResourceLocation> getKey(T value) {
        return entries.values().stream().filter(h -> h.value() == value).map(h -> h.key().location()).findFirst();
    }
    public Set<ResourceLocation> keySet() { return entries.keySet(); }
}
