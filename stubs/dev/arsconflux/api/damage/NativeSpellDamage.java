// Stand-in for Conflux spell damage attribution.
package dev.arsconflux.api.damage;

import dev.arsconflux.api.context.CastContext;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;

public final class NativeSpellDamage {
    private static final Map<Entity, CastContext> BOUND = new WeakHashMap<>();
    private static final ThreadLocal<CastContext> CURRENT = new ThreadLocal<>();
    public static <T extends Entity> T bind(T projectile, CastContext context) {
        BOUND.put(projectile, context);
        return projectile;
    }
    public static CastContext contextOf(Entity entity) { return BOUND.get(entity); }
    public static CastContext current() { return CURRENT.get(); }
    public static boolean hurt(CastContext context, LivingEntity target, DamageSource source, float amount,
                               BiFunction<DamageSource, Float, Boolean> hurt) {
        CastContext outer = CURRENT.get();
        CURRENT.set(context);
        try { return hurt.apply(source, amount); } finally { CURRENT.set(outer); }
    }
    public static void during(CastContext context, Runnable action) {
        CastContext outer = CURRENT.get();
        CURRENT.set(context);
        try { action.run(); } finally { CURRENT.set(outer); }
    }
}
