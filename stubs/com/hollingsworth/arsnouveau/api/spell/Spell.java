// Stand-in for the spell mod's spell.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.*;

public class Spell {
    public final List<AbstractSpellPart> recipe;
    public Spell(List<AbstractSpellPart> recipe) { this.recipe = List.copyOf(recipe); }
    public List<AbstractAugment> augments(int index) {
        List<AbstractAugment> list = new ArrayList<>();
        for (int i = index + 1; i < recipe.size() && recipe.get(i) instanceof AbstractAugment a; i++) list.add(a);
        return list;
    }
}
