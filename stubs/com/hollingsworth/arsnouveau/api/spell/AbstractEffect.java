// Stand-in for the spell mod's effect.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class AbstractEffect extends AbstractSpellPart {
    protected AbstractEffect(ResourceLocation id, String name) { super(id, name); }
    public abstract void onResolve(HitResult hit, Level level, LivingEntity shooter, SpellStats stats, SpellContext context, SpellResolver resolver);
}
