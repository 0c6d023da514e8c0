/*
 * Turns an Obsidilith ability cast into a timed series of ground attacks on the server, or, for
 * EARTHDIVE, an immediate teleport through a wall. trigger checks the caster and the origin chunk
 * and computes one damage value. It then hands points to disk, which places rift columns through a
 * RiftBurst whose hits call damage. Delayed steps go onto the level's event scheduler, either
 * through later or as direct TimedEvents, and each one re-checks active, so a caster who dies or
 * changes level stops the remaining steps. direction supplies the aim for both the fire wave and
 * earthdive.
 */
package dev.qualador.casting;

import com.cerbon.bosses_of_mass_destruction.entity.BMDEntities;
import com.cerbon.bosses_of_mass_destruction.entity.custom.obsidilith.RiftBurst;
import com.cerbon.bosses_of_mass_destruction.item.custom.WallTeleport;
import com.cerbon.bosses_of_mass_destruction.packet.custom.SendDeltaMovementS2CPacket;
import com.cerbon.bosses_of_mass_destruction.particle.BMDParticles;
import com.cerbon.bosses_of_mass_destruction.sound.BMDSounds;
import com.cerbon.bosses_of_mass_destruction.util.BMDUtils;
import com.cerbon.cerbons_api.api.general.event.TimedEvent;
import com.cerbon.cerbons_api.api.network.Dispatcher;
import com.cerbon.cerbons_api.api.static_utilities.CapabilityUtils;
import com.cerbon.cerbons_api.api.static_utilities.MathUtils;
import com.cerbon.cerbons_api.api.static_utilities.ParticleUtils;
import com.cerbon.cerbons_api.api.static_utilities.SoundUtils;

import dev.arsconflux.api.context.CastContext;
import dev.arsconflux.api.damage.NativeSpellDamage;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.qualador.api.Ability;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.DirectionalPlaceContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The four Obsidilith presentations. Every scheduled beat re-validates the caster and its chunk.
 */
public final class GroundEffects {
    /**
     * Returns true once the attack has been scheduled, not when anything is hit, and the scheduled
     * steps can still be cancelled.
     */
    public static boolean trigger(Ability ability, ServerLevel world, CastContext context, double amplify) {
        if (!active(world, context)) return false;
        // Earthdive skips the origin chunk check below because it moves an entity instead of
        // striking at the origin, and it checks chunks along its own path.
        if (ability == Ability.EARTHDIVE) return earthdive(world, context);
        Vec3 origin = context.origin();
        if (!world.hasChunkAt(BlockPos.containing(origin))) return false;
        // Damage is max(0, obsidilith attack × 1.5 + amplification × amplify). For example, an
        // attack of 8, the fallback amplification of 2 and amplify 1 give 12 + 2 = 14, while a
        // large negative amplify floors at 0.
        float damage = (float) Math.max(0, BMDEntities.mobConfig.obsidilithConfig.attack * 1.5 + NativePayloads.amplification() * amplify);
        switch (ability) {
            case OBSIDIAN_BURST -> {
                prepare(world, origin, .7F);
                // The burst covers a radius-7 circle whose columns rise 30 ticks after their
                // indicators. The impact sound is scheduled at the same 30 ticks so it plays with
                // them, and hits give targets a vertical speed of 1.3.
                disk(world, context, origin, 7, 30, BMDParticles.OBSIDILITH_BURST_INDICATOR.get(),
                        BMDParticles.OBSIDILITH_BURST.get(), target -> damage(world, context, target, damage, 1.3, false, false));
                later(world, context, origin, 30, () -> sound(world, origin, BMDSounds.OBSIDILITH_BURST.get(), 1.2F, 1F));
            }
            case FIRE_WAVE -> {
                // The wave travels only horizontally, so Y is dropped before normalizing. A purely
                // vertical aim flattens to the zero vector, because Minecraft's normalize returns
                // zero for near-zero lengths, so the code falls back to the caster's look and then
                // gives up.
                Vec3 forward = direction(context).multiply(1, 0, 1).normalize();
                if (forward.lengthSqr() < 1.0E-8) forward = context.caster().getLookAngle().multiply(1, 0, 1).normalize();
                if (forward.lengthSqr() < 1.0E-8) return false;
                prepare(world, origin, .8F);
                // The wave starts 4 blocks ahead of the origin and runs 30 blocks further.
                Vec3 first = origin.add(forward.scale(4));
                Vec3 last = first.add(forward.scale(30));
                // Each point on the line waits 20 + 8 × index ticks, so index 0 fires at 20 and
                // index 2 at 36, and the wave rolls outward. Each point then draws a radius-4 disk
                // whose columns hit 20 ticks later, lifting targets by 0.8 and setting them on
                // fire.
                MathUtils.lineCallback(first, last, 5, (point, index) -> later(world, context, point, 20 + index * 8, () -> {
                    sound(world, point, BMDSounds.WAVE_INDICATOR.get(), .7F, 1F);
                    disk(world, context, point, 4, 20, BMDParticles.OBSIDILITH_WAVE_INDICATOR.get(),
                            BMDParticles.OBSIDILITH_WAVE.get(), target -> damage(world, context, target, damage, .8, true, false));
                    later(world, context, point, 20, () -> sound(world, point, BMDSounds.OBSIDILITH_WAVE.get(), 1.2F, 1F));
                }));
            }
            case OBSIDIAN_SPIKES -> {
                prepare(world, origin, 1.2F);
                // The target is captured once, at cast time, and later volleys keep tracking that
                // same entity.
                LivingEntity selected = context.target() instanceof EntityHitResult hit && hit.getEntity() instanceof LivingEntity living ? living : null;
                for (int i = 0; i < 3; i++) {
                    // Schedules three volleys at 30, 60 and 90 ticks, and each volley is dropped
                    // if the caster stops being active.
                    CapabilityUtils.getLevelEventScheduler(world).addEvent(new TimedEvent(() -> {
                        // Without a locked entity the spikes stay at the origin. A dead or departed
                        // target ends the volley instead of spiking around where it was.
                        if (selected != null && (!selected.isAlive() || selected.level() != world)) return;
                        Vec3 velocity = selected == null ? Vec3.ZERO
                                : selected.getDeltaMovement().scale(10);
                        // Aims ten ticks ahead of the target's current motion, capped at 6 blocks.
                        // A motion of 0.3 blocks per tick aims 3 blocks ahead, while 1.0 per tick
                        // (10 blocks) is scaled back to 6. The squared length is compared with 36
                        // to avoid a square root.
                        if (velocity.lengthSqr() > 36) velocity = velocity.normalize().scale(6);
                        Vec3 point = selected == null ? origin : selected.position().add(velocity);
                        if (!world.hasChunkAt(BlockPos.containing(point))) return;
                        sound(world, point, BMDSounds.SPIKE_INDICATOR.get(), 1F, 1F);
                        // Spikes use a small radius-2 disk with no lift, and they apply slowness
                        // instead.
                        disk(world, context, point, 2, 20, BMDParticles.OBSIDILITH_SPIKE_INDICATOR.get(),
                                BMDParticles.OBSIDILITH_SPIKE.get(), target -> damage(world, context, target, damage, 0, false, true));
                        later(world, context, point, 20, () -> sound(world, point, BMDSounds.SPIKE.get(), 1.2F, 1F));
                    }, 30 + i * 30, 1, () -> !active(world, context)));
                }
            }
            // Any other ability ends here, after the chunk check and before any sound has played.
            default -> { return false; }
        }
        return true;
    }

    /**
     * Tries one rift at every block offset of a circle of the given radius around origin. Using
     * the two callbacks, RiftBurst decides for each point where a column can stand, and after
     * delay ticks it passes the living entities hit there to impact.
     */
    private static void disk(ServerLevel world, CastContext context, Vec3 origin, double radius, int delay,
                             ParticleOptions indicator, ParticleOptions column, Consumer<LivingEntity> impact) {
        // A spot counts as open only while the caster is active, its chunk is loaded and its block
        // could be replaced by a downward placement, such as air, so solid blocks stop a column.
        Function<BlockPos, Boolean> open = pos -> active(world, context) && world.hasChunkAt(pos)
                && world.getBlockState(pos).canBeReplaced(new DirectionalPlaceContext(world, pos,
                Direction.DOWN, ItemStack.EMPTY, Direction.UP));
        RiftBurst rifts = new RiftBurst(context.caster(), world, indicator, column, delay,
                CapabilityUtils.getLevelEventScheduler(world), target -> {
            // Impact runs after the delay, when the caster or the target's chunk may have changed,
            // so both are checked again here.
            if (active(world, context) && target.isAlive() && world.hasChunkAt(target.blockPosition())) {
                impact.accept(target);
            }
        }, open, point -> {
            // Searches for ground starting 14 blocks above the point and takes the first block
            // above that ground. The spot is accepted only if it lies at most 28 blocks below the
            // search start: for a point at y 64 the search starts at 78, so a spot below y 50 is
            // rejected with null. A spot that is not open is also rejected.
            BlockPos above = BlockPos.containing(point.add(0, 14, 0));
            if (!world.hasChunkAt(above)) return null;
            BlockPos ground = BMDUtils.findGroundBelow(world, above, valid -> true).above();
            return ground.getY() + 28 >= above.getY() && open.apply(ground) ? ground : null;
        });
        for (Vec3 offset : MathUtils.buildBlockCircle(radius)) {
            rifts.tryPlaceRift(origin.add(offset));
        }
    }

    private static void damage(ServerLevel world, CastContext context, LivingEntity target, float amount,
                               double lift, boolean burn, boolean slow) {
        // Damage is credited to the context's damage owner when there is one, and otherwise to the
        // caster.
        LivingEntity owner = context.damageOwner() == null ? context.caster() : context.damageOwner();
        // The shield-piercing damage type is looked up by id on every hit, and registryOrThrow and
        // getHolderOrThrow throw if it is missing.
        DamageSource source = new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
                        CarrierRegistry.id("bomd_nouveau:shield_piercing"))), owner);
        NativeSpellDamage.hurt(context, target, source, amount, target::hurt);
        // Lift replaces only the vertical speed and keeps the horizontal motion. A player's own
        // client controls that player's movement, so players are also sent the new motion in a
        // packet.
        if (lift > 0) {
            Vec3 motion = new Vec3(target.getDeltaMovement().x, lift, target.getDeltaMovement().z);
            target.setDeltaMovement(motion);
            target.hasImpulse = true;
            if (target instanceof ServerPlayer player) {
                Dispatcher.sendToClient(new SendDeltaMovementS2CPacket(motion), player);
            }
        }
        // Burn sets 100 ticks (5 seconds) of fire, and slow gives Slowness with amplifier 2, which
        // is level III, for 120 ticks.
        if (burn) target.setRemainingFireTicks(5 * 20);
        if (slow) target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 120, 2), owner);
    }

    /**
     * Teleports the caster, or an allied living entity the cast hit, through the wall ahead, and
     * returns true only if a destination passed every check.
     */
    private static boolean earthdive(ServerLevel world, CastContext context) {
        // The dive is refused when the entity hit is not living, is a spectator, or is neither the
        // caster nor allied with it in either direction. A block hit or no target falls through to
        // moving the caster.
        if (context.target() instanceof EntityHitResult hit && (!(hit.getEntity() instanceof LivingEntity host)
                || host.isSpectator() || (host != context.caster()
                && !context.caster().isAlliedTo(host) && !host.isAlliedTo(context.caster())))) {
            return false;
        }
        LivingEntity selected = context.target() instanceof EntityHitResult hit
                && hit.getEntity() instanceof LivingEntity living ? living : context.caster();
        if (!selected.isAlive() || selected.level() != world) return false;
        // A caster who targeted itself dives where it looks, and otherwise the aim comes from
        // direction.
        Vec3 direction = selected == context.caster() && context.target() instanceof EntityHitResult
                ? selected.getLookAngle() : direction(context);
        if (direction.lengthSqr() < 1.0E-8) return false;
        Vec3 eye = selected.getEyePosition();
        // Requires loaded chunks at 27 points, 0 to 26 blocks along the aim, both from the eye and
        // from one block below it.
        for (int step = 0; step <= 26; step++) {
            if (!world.hasChunkAt(BlockPos.containing(eye.add(direction.scale(step))))
                    || !world.hasChunkAt(BlockPos.containing(eye.add(0, -1, 0).add(direction.scale(step))))) {
                return false;
            }
        }
        // A one-element array lets the lambda report success, because locals captured by a lambda
        // must be effectively final.
        boolean[] moved = {false};
        Consumer<BlockPos> teleport = pos -> {
            Vec3 destination = Vec3.atBottomCenterOf(pos);
            // Shifts the entity's current bounding box to the bottom center of the candidate
            // block. The move is allowed only if that box stays within build height and the world
            // border and collides with nothing.
            AABB bounds = selected.getBoundingBox().move(destination.subtract(selected.position()));
            if (world.hasChunkAt(pos) && bounds.minY >= world.getMinBuildHeight()
                    && bounds.maxY <= world.getMaxBuildHeight()
                    && world.getWorldBorder().isWithinBounds(bounds)
                    && world.noCollision(selected, bounds)) {
                ParticleUtils.spawnParticle(world, BMDParticles.EARTHDIVE_INDICATOR.get(), eye,
                        direction.scale(.3), 8, .1);
                // Dismounts the entity before teleporting and clears its fall distance afterwards,
                // so the distance it had built up before the jump does not carry over.
                selected.stopRiding();
                selected.teleportTo(destination.x, destination.y, destination.z);
                selected.resetFallDistance();
                sound(world, destination, BMDSounds.EARTHDIVE_SPEAR_THROW.get(), 1F, 1F);
                moved[0] = true;
            }
        };
        WallTeleport wall = new WallTeleport(world, selected);
        wall.tryTeleport(direction, eye, teleport);
        // If no spot is found from eye height, the search is retried from one block lower.
        if (!moved[0]) wall.tryTeleport(direction, eye.add(0, -1, 0), teleport);
        return moved[0];
    }

    /**
     * Prefers the cast's incoming direction, and a hit on the caster itself uses the caster's
     * look. Otherwise it points from the caster's eye to the origin, falling back to the look when
     * there is no target or the origin sits at the eye.
     */
    private static Vec3 direction(CastContext context) {
        if (context.incomingDirection().lengthSqr() > 1.0E-8) return context.incomingDirection().normalize();
        if (context.target() instanceof EntityHitResult hit && hit.getEntity() == context.caster()) {
            return context.caster().getLookAngle();
        }
        Vec3 towards = context.target() == null ? Vec3.ZERO : context.origin().subtract(context.caster().getEyePosition());
        return towards.lengthSqr() > 1.0E-8 ? towards.normalize() : context.caster().getLookAngle();
    }

    private static boolean active(ServerLevel world, CastContext context) {
        // The caster counts as active only while it is non-null, alive and in the same level.
        return context.caster() != null && context.caster().isAlive() && context.caster().level() == world;
    }

    private static void later(ServerLevel world, CastContext context, Vec3 point, int ticks, Runnable action) {
        // Runs action once after ticks, and the event is cancelled if the caster stops being
        // active or the chunk at point unloads.
        CapabilityUtils.getLevelEventScheduler(world).addEvent(new TimedEvent(action, ticks, 1,
                () -> !active(world, context) || !world.hasChunkAt(BlockPos.containing(point))));
    }

    private static void prepare(ServerLevel world, Vec3 point, float pitch) {
        sound(world, point, BMDSounds.OBSIDILITH_PREPARE_ATTACK.get(), 3F, pitch);
    }

    private static void sound(ServerLevel world, Vec3 point, SoundEvent sound, float volume, float pitch) {
        // Plays in the players category with a range of 64 blocks.
        SoundUtils.playSound(world, point, sound, SoundSource.PLAYERS, volume, pitch, 64, null);
    }

    private GroundEffects() {}
}
