// Stand-in for the spell mod's spell stats.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.List;
import com.hollingsworth.arsnouveau.common.spell.augment.*;

public record SpellStats(List<AbstractAugment> getAugments) {
    public double getAmpMultiplier() { return getAugments.stream().mapToInt(a -> a == AugmentAmplify.INSTANCE ? 1 : a == AugmentDampen.INSTANCE ? -1 : 0).sum(); }
}
