// Stand-in for the spell mod's augment.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractAugment extends AbstractSpellPart { protected AbstractAugment(ResourceLocation id, String name) { super(id, name); } }
