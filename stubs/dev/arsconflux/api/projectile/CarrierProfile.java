// Stand-in for Conflux carrier profile: form glyph, original augments.
package dev.arsconflux.api.projectile;

import com.hollingsworth.arsnouveau.api.spell.*;
import java.util.Set;

public final class CarrierProfile {
    private final AbstractSpellPart glyph;
    private Set<AbstractAugment> original;
    public CarrierProfile(AbstractSpellPart glyph) { this.glyph = glyph; }
    public AbstractSpellPart glyph() { return glyph; }
    public void rememberOriginalAugments(AbstractSpellPart part) {
        if (original == null) original = Set.copyOf(part.compatibleAugments);
    }
    public Set<AbstractAugment> originalAugments() { return original; }
    public boolean repeated() { return false; }
}
