// Stand-in for Ars spell: glyphs in book order, augments after their part.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.*;

public class Spell {
    public final List<AbstractSpellPart> recipe;
    public Spell(List<AbstractSpellPart> recipe) { this.recipe = List.copyOf(recipe); }
    public Spell(AbstractSpellPart... parts) { this(List.of(parts)); }
    public List<AbstractAugment> augments(int index) {
        List<AbstractAugment> list = new ArrayList<>();
        for (int i = index + 1; i < recipe.size() && recipe.get(i) instanceof AbstractAugment a; i++) list.add(a);
        return list;
    }
}
