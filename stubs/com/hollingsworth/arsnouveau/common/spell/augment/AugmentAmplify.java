// Stand-in for the spell mod's Amplify.
package com.hollingsworth.arsnouveau.common.spell.augment;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import net.minecraft.resources.ResourceLocation;

public class AugmentAmplify extends AbstractAugment {
    public static final AugmentAmplify INSTANCE = new AugmentAmplify();
    private AugmentAmplify() { super(ResourceLocation.parse("ars_nouveau:glyph_amplify"), "Amplify"); }
}
