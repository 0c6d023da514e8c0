// Stand-in for the loader's config tracker: registered configs, server ones read from <modid>-server.toml at server start.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String modId) {
    private static final List<ModConfig> CONFIGS = new ArrayList<>();

    public static void register(ModConfig config) { CONFIGS.add(config); }

    public static void loadAll(Type type, Path folder) {
        for (ModConfig config : CONFIGS) {
            if (config.type != type) continue;
            Path file = folder.resolve(config.modId + "-" + type.name().toLowerCase() + ".toml");
            if (!Files.isRegularFile(file)) { config.spec.setConfig(null); continue; }
            try (Reader reader = Files.newBufferedReader(file)) {
                config.spec.setConfig(new TomlParser().parse(reader));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    public enum Type { COMMON, SERVER }
}
