// Stand-in for the spell mod's projectile form.
package com.hollingsworth.arsnouveau.common.spell.method;

import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class MethodProjectile extends AbstractCastMethod {
    public static final MethodProjectile INSTANCE = new MethodProjectile();
    private MethodProjectile() { super(ResourceLocation.parse("ars_nouveau:glyph_projectile"), "Projectile"); }
    public boolean cast(SpellResolver resolver, Level level, LivingEntity caster) {
        EntityProjectileSpell carrier = new EntityProjectileSpell(level, resolver);
        carrier.setPos(caster.getEyePosition());
        carrier.setDeltaMovement(caster.getLookAngle());
        if (!level.addFreshEntity(carrier)) return false;
        SpellResolver.LAUNCH_HOOKS.forEach(hook -> hook.accept(carrier));
        return true;
    }
}
