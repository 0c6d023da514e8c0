// Stand-in for the loader's mod config.
package net.neoforged.fml.config;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String modId) {
    private static final List<ModConfig> CONFIGS = new ArrayList<>();
    public static void register(ModConfig config) { CONFIGS.add(config); }
    public static void loadAll(Type type, Path folder) {
        for (ModConfig config : CONFIGS) {
            if (config.type != type) continue;
            Path file = folder.resolve(config.modId + "-" + type.name().toLowerCase() + ".toml");
            // A missing file leaves the spec unloaded with every value at its default; NeoForge
            // instead creates a file of defaults and loads it.
            if (!Files.isRegularFile(file)) { config.spec.setConfig(null); continue; }
            try (Reader reader = Files.newBufferedReader(file)) {
                config.spec.setConfig(new TomlParser().parse(reader));
            } catch (IOException e) { throw new IllegalStateException("Cannot read " + file, e); }
        }
    }
    public enum Type { SERVER }
}
