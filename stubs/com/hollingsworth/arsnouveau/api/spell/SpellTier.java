// Stand-in for Ars Nouveau's glyph tiers.
package com.hollingsworth.arsnouveau.api.spell;

public enum SpellTier { ONE, TWO, THREE }
