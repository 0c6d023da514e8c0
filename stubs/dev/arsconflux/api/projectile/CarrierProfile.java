// Stand-in for the casting framework's carrier profile.
package dev.arsconflux.api.projectile;

import java.util.Set;
import com.hollingsworth.arsnouveau.api.spell.*;

public final class CarrierProfile {
    private final AbstractSpellPart glyph;
    private Set<AbstractAugment> original;
    public CarrierProfile(AbstractSpellPart glyph) { this.glyph = glyph; }
    public AbstractSpellPart glyph() { return glyph; }
    public void rememberOriginalAugments(AbstractSpellPart part) { if (original == null) original = Set.copyOf(part.compatibleAugments); }
    public Set<AbstractAugment> originalAugments() { return original; }
    public boolean repeated() { return false; }
}
