// Stand-in for Conflux access to spell parts and carrier resolvers.
package dev.arsconflux.api.glyph;

import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import java.util.List;

public final class ArsSpellAccess {
    public static List<AbstractSpellPart> parts(Spell spell) { return spell.recipe; }
    public static SpellResolver resolver(EntityProjectileSpell carrier) { return carrier.spellResolver; }
}
