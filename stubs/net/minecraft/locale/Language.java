// Stand-in for the game's language table.
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.JsonParser;

public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();
    /**
     * Reads only en_us from the classpath, while the game loads the selected language from every
     * resource pack.
     */
    public static void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) { throw new IllegalStateException(e); }
    }
    public static String getOrDefault(String key) { return TEXTS.getOrDefault(key, key); }
}
