// Stand-in for Ars glyph stats: augments and amplification.
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.common.spell.augment.*;
import java.util.List;

public class SpellStats {
    private final List<AbstractAugment> augments;
    public SpellStats(List<AbstractAugment> augments) { this.augments = augments; }
    public List<AbstractAugment> getAugments() { return augments; }
    public double getAmpMultiplier() {
        return augments.stream().mapToInt(a -> a == AugmentAmplify.INSTANCE ? 1 : a == AugmentDampen.INSTANCE ? -1 : 0).sum();
    }
}
