// Stand-in for the casting framework's cast context.
package dev.arsconflux.api.context;

import com.hollingsworth.arsnouveau.api.spell.SpellContext;
import dev.arsconflux.api.resource.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.*;

public record CastContext(LivingEntity caster, HitResult target, Vec3 incomingDirection, LivingEntity damageOwner, ResourceAccount account) {
    public static CastContext of(SpellContext spell, HitResult hit, LivingEntity owner) {
        CastContext c = CastContexts.bound(spell);
        LivingEntity caster = spell.getCaster();
        if (c == null) c = new CastContext(caster, null, Vec3.ZERO, null, new ArsManaAccount(caster));
        if (hit != null) c = c.withTarget(hit);
        return c;
    }
    public Vec3 origin() { return target != null ? target.getLocation() : caster != null ? caster.position() : Vec3.ZERO; }
    public CastContext withTarget(HitResult t) { return new CastContext(caster, t, incomingDirection, damageOwner, account); }
    public CastContext withAccount(ResourceAccount a) { return new CastContext(caster, target, incomingDirection, damageOwner, a); }
    public CastContext withIncomingDirection(Vec3 d) { return new CastContext(caster, target, d, damageOwner, account); }
    public CastContext withExecutor(LivingEntity e) { return this; }
}
