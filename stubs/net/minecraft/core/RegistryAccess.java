// Stand-in for the game's registry access.
package net.minecraft.core;

import java.io.*;
import java.nio.charset.StandardCharsets;
import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private final Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE, id -> {
        try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json")) {
            if (in == null) return null;
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new DamageType(json.get("message_id").getAsString());
        } catch (IOException e) { throw new IllegalStateException(e); }
    });
    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        // Any key yields the damage type registry here; the game returns the matching registry or
        // throws.
        return (Registry<T>) damageTypes;
    }
}
