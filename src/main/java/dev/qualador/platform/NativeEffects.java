/*
 * Turns a mob effect registry id into an effect applied to a living target.
 */
package dev.qualador.platform;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/** Applies a registered mob effect by id; unknown ids are ignored. */
public final class NativeEffects {
    /**
     * ticks sets the duration and amplifier the level, with zero meaning level one. owner is
     * passed to addEffect as the source entity.
     */
    public static void apply(LivingEntity target, LivingEntity owner, ResourceLocation id, int ticks, int amplifier) {
        BuiltInRegistries.MOB_EFFECT.getHolder(id).ifPresent(effect ->
                target.addEffect(new MobEffectInstance(effect, ticks, amplifier), owner));
    }

    private NativeEffects() {}
}
