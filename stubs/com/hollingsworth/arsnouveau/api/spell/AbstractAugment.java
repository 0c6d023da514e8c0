// Stand-in for Ars Nouveau's augment glyph base.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractAugment extends AbstractSpellPart {
    protected AbstractAugment(ResourceLocation id, String name) { super(id, name); }
}
