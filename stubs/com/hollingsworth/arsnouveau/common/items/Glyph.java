// Stand-in for Ars Nouveau's glyph item.
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import net.minecraft.world.item.Item;

public class Glyph extends Item {
    public Glyph(AbstractSpellPart spellPart) {}
}
