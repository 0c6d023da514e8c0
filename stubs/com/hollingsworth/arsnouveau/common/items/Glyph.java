// Stand-in for the spell mod's glyph item.
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import net.minecraft.world.item.Item;

public class Glyph extends Item {
    public final AbstractSpellPart spellPart;
    public Glyph(AbstractSpellPart spellPart) { this.spellPart = spellPart; }
}
