// Stand-in for Conflux glyph tags, one tagger per namespace.
package dev.arsconflux.api.glyph;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import java.util.*;
import java.util.function.Function;

public final class GlyphPresentation {
    private static final Map<String, Function<AbstractSpellPart, String>> TAGGERS = new HashMap<>();
    public static void register(String modId, Function<AbstractSpellPart, String> tagger) { TAGGERS.put(modId, tagger); }
    public static String tag(AbstractSpellPart part) {
        return TAGGERS.getOrDefault(part.getRegistryName().getNamespace(), p -> null).apply(part);
    }
}
