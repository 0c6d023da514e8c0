/*
 * Stores, per entity, the game time at which each ability's cooldown ends, in one compound tag
 * inside the entity's persistent data. released writes an expiry, and remaining subtracts the
 * current time from it. succeeded either queues the release behind the active cast or applies it
 * at once.
 */
package dev.qualador.casting;

import dev.arsconflux.api.casting.ActiveCasts;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.qualador.QualaDor;
import dev.qualador.api.Ability;
import dev.qualador.platform.BomdConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Active spell cooldowns persisted with the casting entity. */
public final class BomdCooldowns {
    private static final String KEY = QualaDor.MOD_ID + "_cooldowns";

    /**
     * Time is read from the overworld, not the actor's own level, so stored expiries stay
     * comparable across dimensions.
     */
    private static long now(LivingEntity actor) {
        return actor.level().getServer().overworld().getGameTime();
    }

    private static boolean applies(LivingEntity actor) {
        // Cooldowns apply only to a non-null actor on the server with cooldowns enabled; creative
        // players are included only when creativeCooldown is set.
        return actor != null && actor.level() instanceof ServerLevel && BomdConfig.cooldownsEnabled()
                && (!(actor instanceof Player player) || !player.isCreative() || BomdConfig.creativeCooldown());
    }

    public static long remaining(LivingEntity actor, Ability ability) {
        if (!applies(actor) || BomdConfig.cooldownTicks(ability) == 0) return 0L;
        // A missing key reads as 0, so an unused ability gives max(0, 0 - now) = 0; a stored
        // expiry of 1300 at time 1250 gives 50.
        return Math.max(0L, actor.getPersistentData().getCompound(KEY).getLong(ability.id) - now(actor));
    }

    public static void released(LivingEntity actor, Ability ability) {
        if (!applies(actor)) return;
        int ticks = BomdConfig.cooldownTicks(ability);
        if (ticks == 0) return;
        CompoundTag data = actor.getPersistentData();
        CompoundTag cooldowns = data.getCompound(KEY);
        // max keeps a longer pending cooldown: with 2000 stored and now + ticks = 1500, 2000
        // stays.
        cooldowns.putLong(ability.id, Math.max(cooldowns.getLong(ability.id), now(actor) + ticks));
        // getCompound returns a fresh detached tag when the key is absent, so it has to be put
        // back.
        data.put(KEY, cooldowns);
    }

    public static void succeeded(LivingEntity actor, Ability ability) {
        if (!applies(actor)) return;
        // If afterRelease returns false, the cooldown starts immediately.
        if (!ActiveCasts.afterRelease(actor, CarrierRegistry.id(QualaDor.MOD_ID + ":cooldown/" + ability.id),
                () -> released(actor, ability))) released(actor, ability);
    }

    private BomdCooldowns() {}
}
