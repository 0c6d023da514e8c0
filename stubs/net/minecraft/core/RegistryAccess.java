// Stand-in for the game's registry access: damage types come from data/<ns>/damage_type/<path>.json on the classpath.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private final Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE, id -> {
        try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json")) {
            if (in == null) return null;
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new DamageType(json.get("message_id").getAsString());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    });

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        return key.equals(Registries.DAMAGE_TYPE) ? (Registry<T>) damageTypes : BuiltInRegistries.registry(key);
    }
}
