// Stand-in for the spell mod's spell context.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SpellContext {
    private final Level level;
    private final Spell spell;
    private final LivingEntity caster;
    public SpellContext(Level level, Spell spell, LivingEntity caster) { this.level = level; this.spell = spell; this.caster = caster; }
    public Level getLevel() { return level; }
    public Spell getSpell() { return spell; }
    public LivingEntity getCaster() { return caster; }
}
