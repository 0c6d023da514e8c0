// Stand-in for the spell mod's Harm.
package com.hollingsworth.arsnouveau.common.spell.effect;

import com.hollingsworth.arsnouveau.api.spell.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.ModConfigSpec;

public class EffectHarm extends AbstractEffect {
    public static final EffectHarm INSTANCE = new EffectHarm();
    public ModConfigSpec CONFIG;
    public ModConfigSpec.DoubleValue AMP_VALUE;
    private EffectHarm() { super(ResourceLocation.parse("ars_nouveau:glyph_harm"), "Harm"); }
    public void onResolve(HitResult hit, Level level, LivingEntity shooter, SpellStats stats, SpellContext context, SpellResolver resolver) {
        // Base 5 and step 2 are fixed and CONFIG and AMP_VALUE go unused; the spell mod reads both
        // from its config.
        if (hit instanceof EntityHitResult e && e.getEntity() instanceof LivingEntity target)
            target.hurt(new DamageSource(Holder.direct(new DamageType("magic")), shooter), (float) Math.max(0, 5 + 2 * stats.getAmpMultiplier()));
    }
}
