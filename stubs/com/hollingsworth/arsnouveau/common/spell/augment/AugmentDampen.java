// Stand-in for the spell mod's Dampen.
package com.hollingsworth.arsnouveau.common.spell.augment;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import net.minecraft.resources.ResourceLocation;

public class AugmentDampen extends AbstractAugment {
    public static final AugmentDampen INSTANCE = new AugmentDampen();
    private AugmentDampen() { super(ResourceLocation.parse("ars_nouveau:glyph_dampen"), "Dampen"); }
}
