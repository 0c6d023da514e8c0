// Stand-in for the spell mod's tiers.
package com.hollingsworth.arsnouveau.api.spell;

public enum SpellTier { ONE }
