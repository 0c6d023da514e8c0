// Stand-in for the casting framework's spell damage: nothing here reads the spell-damage marking, so damage passes straight through.
package dev.arsconflux.api.damage;

import java.util.function.BiFunction;
import dev.arsconflux.api.context.CastContext;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;

public final class NativeSpellDamage {
    public static <T extends Entity> T bind(T projectile, CastContext context) { return projectile; }
    public static boolean hurt(CastContext context, LivingEntity target, DamageSource source, float amount, BiFunction<DamageSource, Float, Boolean> hurt) {
        return hurt.apply(source, amount);
    }
    public static void during(CastContext context, Runnable action) { action.run(); }
}
