// Stand-in for the spell mod's glyph registry.
package com.hollingsworth.arsnouveau.api.registry;

import java.util.*;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.common.spell.augment.*;
import com.hollingsworth.arsnouveau.common.spell.effect.EffectHarm;
import com.hollingsworth.arsnouveau.common.spell.method.*;
import net.minecraft.resources.ResourceLocation;

public final class GlyphRegistry {
    private static final Map<ResourceLocation, AbstractSpellPart> PARTS = new LinkedHashMap<>();
    static {
        // Only these five parts are registered; the spell mod registers its whole glyph set.
        List.of(MethodProjectile.INSTANCE, MethodSelf.INSTANCE, AugmentAmplify.INSTANCE, AugmentDampen.INSTANCE,
                EffectHarm.INSTANCE).forEach(GlyphRegistry::registerSpell);
    }
    public static void registerSpell(AbstractSpellPart part) { PARTS.put(part.getRegistryName(), part); }
    public static Map<ResourceLocation, AbstractSpellPart> getSpellpartMap() { return PARTS; }
    public static AbstractSpellPart byWord(String word) {
        return PARTS.values().stream().filter(p -> p.getRegistryName().getPath().equals("glyph_" + word)).findFirst().orElse(null);
    }
}
