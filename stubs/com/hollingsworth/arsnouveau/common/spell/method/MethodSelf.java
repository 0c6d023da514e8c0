// Stand-in for the spell mod's self form.
package com.hollingsworth.arsnouveau.common.spell.method;

import com.hollingsworth.arsnouveau.api.spell.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class MethodSelf extends AbstractCastMethod {
    public static final MethodSelf INSTANCE = new MethodSelf();
    private MethodSelf() { super(ResourceLocation.parse("ars_nouveau:glyph_self"), "Self"); }
    public boolean cast(SpellResolver resolver, Level level, LivingEntity caster) { resolver.onResolveEffect(level, new EntityHitResult(caster)); return true; }
}
