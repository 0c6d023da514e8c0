// Stand-in for the casting framework's spell damage.
package dev.arsconflux.api.damage;

import java.util.function.BiFunction;
import dev.arsconflux.api.context.CastContext;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;

public final class NativeSpellDamage {
    private static final ThreadLocal<CastContext> CURRENT = new ThreadLocal<>();
    public static <T extends Entity> T bind(T projectile, CastContext context) { return projectile; }
    public static CastContext current() { return CURRENT.get(); }
    public static boolean hurt(CastContext context, LivingEntity target, DamageSource source, float amount, BiFunction<DamageSource, Float, Boolean> hurt) {
        boolean[] hurtDone = {false};
        during(context, () -> hurtDone[0] = hurt.apply(source, amount));
        return hurtDone[0];
    }
    public static void during(CastContext context, Runnable action) {
        CastContext outer = CURRENT.get();
        CURRENT.set(context);
        try { action.run(); } finally { CURRENT.set(outer); }
    }
}
