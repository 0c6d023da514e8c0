// Stand-in for the casting framework's spell access.
package dev.arsconflux.api.glyph;

import java.util.List;
import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

public final class ArsSpellAccess {
    public static List<AbstractSpellPart> parts(Spell spell) { return spell.recipe; }
    public static SpellResolver resolver(EntityProjectileSpell carrier) { return carrier.spellResolver; }
}
