// Stand-in for the casting framework's glyph tags.
package dev.arsconflux.api.glyph;

import java.util.*;
import java.util.function.Function;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

public final class GlyphPresentation {
    private static final Map<String, Function<AbstractSpellPart, String>> TAGGERS = new HashMap<>();
    public static void register(String modId, Function<AbstractSpellPart, String> tagger) { TAGGERS.put(modId, tagger); }
    public static String tag(AbstractSpellPart part) { return TAGGERS.getOrDefault(part.getRegistryName().getNamespace(), p -> null).apply(part); }
}
