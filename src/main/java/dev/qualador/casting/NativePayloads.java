/*
 * Builds the four BMD projectile payloads for spell casts, computes their damage, resolves an
 * impact without any flight, picks their damage source and plays their launch sound. create makes
 * a projectile bound to the cast context. impact uses that projectile to act out an existing hit,
 * recording mode and damage through ManagedProjectile and passing the hit in through
 * ProjectileHitAccess. Abilities are dispatched by their payload(), and create and launchSound
 * throw IllegalArgumentException for any other payload.
 */
package dev.qualador.casting;

import com.cerbon.bosses_of_mass_destruction.config.mob.LichConfig;
import com.cerbon.bosses_of_mass_destruction.entity.BMDEntities;
import com.cerbon.bosses_of_mass_destruction.projectile.BaseThrownItemProjectile;
import com.cerbon.bosses_of_mass_destruction.projectile.MagicMissileProjectile;
import com.cerbon.bosses_of_mass_destruction.projectile.PetalBladeProjectile;
import com.cerbon.bosses_of_mass_destruction.projectile.SporeBallProjectile;
import com.cerbon.bosses_of_mass_destruction.projectile.comet.CometProjectile;
import com.cerbon.bosses_of_mass_destruction.sound.BMDSounds;
import com.hollingsworth.arsnouveau.common.spell.effect.EffectHarm;

import dev.arsconflux.api.context.CastContext;
import dev.arsconflux.api.damage.NativeSpellDamage;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.qualador.api.Ability;
import dev.qualador.mixin.ProjectileHitAccess;
import dev.qualador.platform.BomdConfig;
import dev.qualador.platform.NativeEffects;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Construction, impact and launch sounds of the four BMD projectile payloads.
 */
public final class NativePayloads {
    /**
     * Uses Ars Nouveau's Harm amplification value once that config is loaded, and 2 before then.
     */
    public static double amplification() {
        EffectHarm effect = EffectHarm.INSTANCE;
        return effect.CONFIG != null && effect.CONFIG.isLoaded() ? effect.AMP_VALUE.get() : 2;
    }

    /**
     * Takes the lich missile damage for MISSILE and the Void Blossom attack for every other
     * ability, multiplies it by 1.5, adds amplification × amplify and floors the total at 0. For
     * example, a base of 6, amplification 2 and amplify 2 give 9 + 4 = 13.
     */
    public static float damage(Ability ability, double amplify) {
        double base = ability == Ability.MISSILE
                ? BMDEntities.mobConfig.lichConfig.missile.damage
                : BMDEntities.mobConfig.voidBlossomConfig.attack;
        return (float) Math.max(0, base * 1.5 + amplification() * amplify);
    }

    public static BaseThrownItemProjectile create(Ability ability, ServerLevel world,
                                                  CastContext context, double amplify) {
        // Projectiles are owned by the damage owner when there is one, and otherwise by the
        // caster.
        LivingEntity owner = context.damageOwner() != null ? context.damageOwner() : context.caster();
        // Each branch wraps its projectile with NativeSpellDamage.bind, which ties the projectile
        // to this cast context.
        return switch (ability.payload()) {
            case MISSILE -> NativeSpellDamage.bind(
                    new MagicMissileProjectile(owner, world, target -> {
                        // On a hit, the missile applies the lich's configured mob effect, reading
                        // its id, duration and amplifier at that moment.
                        LichConfig.Missile config = BMDEntities.mobConfig.lichConfig.missile;
                        NativeEffects.apply(target, owner, CarrierRegistry.id(config.mobEffectId), config.mobEffectDuration,
                                config.mobEffectAmplifier);
                    }, List.of()),
                    context);
            case PETAL ->
                    NativeSpellDamage.bind(new PetalBladeProjectile(owner, world, target -> { }, List.of(), 0), context);
            case COMET -> NativeSpellDamage.bind(new CometProjectile(owner, world, point -> {
                // Explosion strength grows by 0.5 per amplify and never drops below 0.1, so a
                // configured 4 with amplify 2 gives 5. The terrain-damage setting chooses the mob
                // explosion interaction, and otherwise the blast uses NONE.
                float strength = (float) Math.max(.1, BMDEntities.mobConfig.lichConfig.comet.explosionStrength + .5 * amplify);
                NativeSpellDamage.during(context, () -> world.explode(owner, point.x, point.y, point.z, strength,
                        BomdConfig.terrainDamage() ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE));
            }, List.of()), context);
            // The spore ball ignores hits on its own owner.
            case SPORE -> NativeSpellDamage.bind(
                    new SporeBallProjectile(owner, world, hit -> hit.getEntity() != owner), context);
            default -> throw new IllegalArgumentException("Not a native projectile: " + ability);
        };
    }

    /**
     * Resolves a hit at once, with no flight: a fresh payload is placed motionless at the hit
     * location, set to mode 2 with the given damage, and handed the hit directly.
     */
    public static void impact(Ability ability, ServerLevel world, CastContext context, HitResult hit,
                              float damage, double amplify) {
        BaseThrownItemProjectile payload = create(ability, world, context, amplify);
        payload.setPos(hit.getLocation());
        payload.setDeltaMovement(Vec3.ZERO);
        ManagedProjectile state = (ManagedProjectile) payload;
        state.qualaDor$mode(2);
        state.qualaDor$damage(damage);
        // This checks the ability's payload, not the ability itself. Only spore payloads are added
        // to the world, and the others resolve the hit without ever being spawned.
        if (ability.payload() == Ability.SPORE) {
            // The spore ball has to be in the world to act. An entity hit is delivered first,
            // then a block hit at the same spot sets it off.
            if (!world.addFreshEntity(payload)) return;
            if (hit instanceof EntityHitResult) ((ProjectileHitAccess) payload).qualaDor$hit(hit);
            ((ProjectileHitAccess) payload).qualaDor$hit(new BlockHitResult(hit.getLocation(),
                    Direction.UP, payload.blockPosition(), false));
        } else {
            ((ProjectileHitAccess) payload).qualaDor$hit(hit);
        }
    }

    /**
     * Chooses the shield-piercing or the plain projectile damage type. The projectile is the
     * direct source and its owner is the causing entity, and the lookup throws if the type is
     * missing.
     */
    public static DamageSource source(BaseThrownItemProjectile projectile, boolean piercing) {
        ResourceKey<DamageType> key =
                ResourceKey.create(Registries.DAMAGE_TYPE, CarrierRegistry.id("bomd_nouveau:"
                        + (piercing ? "shield_piercing" : "projectile")));
        return new DamageSource(projectile.level().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(key), projectile, projectile.getOwner());
    }

    public static void launchSound(Ability ability, ServerLevel world, Entity caster) {
        SoundEvent sound = switch (ability.payload()) {
            case MISSILE -> BMDSounds.MISSILE_SHOOT.get();
            case PETAL -> BMDSounds.PETAL_BLADE.get();
            case COMET -> BMDSounds.COMET_SHOOT.get();
            case SPORE -> BMDSounds.SPORE_PREPARE.get();
            default -> throw new IllegalArgumentException();
        };
        // With a null player, the sound at the caster's block position is not excluded for anyone,
        // so the caster hears it too.
        world.playSound(null, caster.blockPosition(), sound, SoundSource.PLAYERS, 1, 1);
    }

    private NativePayloads() {}
}
