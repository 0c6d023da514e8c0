/*
 * Runs the Gauntlet beam as a timed server execution session. The static start checks the target,
 * builds a driver and a session of CHARGE_TICKS + ACTIVE_TICKS ticks, and hands the session over.
 * The session then calls the driver's start, tick and close. Each driver keeps beam state between
 * ticks: an aim history, its age, the ticks already paid for, and the last origin, end and
 * direction that every visual payload sends to clients.
 */
package dev.qualador.casting;

import com.cerbon.bosses_of_mass_destruction.entity.BMDEntities;
import com.cerbon.bosses_of_mass_destruction.sound.BMDSounds;
import com.cerbon.bosses_of_mass_destruction.util.BMDUtils;

import dev.arsconflux.api.context.CastContext;
import dev.arsconflux.api.damage.NativeSpellDamage;
import dev.arsconflux.api.execution.ExecutionDriver;
import dev.arsconflux.api.execution.ExecutionScope;
import dev.arsconflux.api.execution.ExecutionSession;
import dev.arsconflux.api.execution.ExecutionSessions;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.arsconflux.api.resource.ResourceCharge;
import dev.qualador.QualaDor;
import dev.qualador.GlyphCatalog;
import dev.qualador.api.Ability;
import dev.qualador.network.LaserVisualPayload;

import java.util.ArrayDeque;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** Server execution contract for the Gauntlet beam. */
public final class GauntletLaser implements ExecutionDriver<GauntletLaser.Pose> {
    /**
     * Charge phase: only visuals are sent, with no mana charged and no damage.
     */
    public static final int CHARGE_TICKS = 25;
    public static final int ACTIVE_TICKS = 60;
    /**
     * How many aim directions are buffered before the beam damages.
     */
    public static final int LAG_TICKS = 8;
    /**
     * Beam length in blocks before it is cut short by a block.
     */
    public static final double RANGE = 30.0;

    /**
     * With an anchor, the beam follows that entity's eyes and look angle live; with a null anchor
     * it uses the fixed point and direction.
     */
    public record Pose(LivingEntity anchor, Vec3 point, Vec3 direction) {
        Vec3 origin() { return anchor == null ? point : anchor.getEyePosition(); }

        Vec3 facing() { return anchor == null ? direction : anchor.getLookAngle(); }

        boolean valid(ServerLevel world, LivingEntity caster) {
            // && binds tighter than ||, so a fixed pose is valid; an anchored pose needs a live,
            // non-spectator anchor in this world that is allied with the caster.
            return anchor == null || anchor.isAlive() && !anchor.isRemoved()
                    && !anchor.isSpectator() && anchor.level() == world && allied(caster, anchor);
        }
    }

    private final float damage;
    private final ResourceCharge charge;
    /**
     * Oldest direction at the head, newest at the tail.
     */
    private final ArrayDeque<Vec3> history = new ArrayDeque<>();
    private int age;
    /**
     * Ticks left before the next mana payment; 0 means the next active tick pays.
     */
    private int prepaid;
    private Vec3 lastOrigin;
    private Vec3 lastEnd;
    private Vec3 lastDirection;

    private GauntletLaser(float damage, ResourceCharge charge) {
        this.damage = damage;
        this.charge = charge;
    }

    public static boolean allied(LivingEntity caster, LivingEntity host) {
        // Allegiance is checked from both sides, and the caster counts as allied with itself.
        return caster == host || caster.isAlliedTo(host) || host.isAlliedTo(caster);
    }

    public static boolean start(ServerLevel world, CastContext frame, double amplify, ResourceCharge charge) {
        // Bind allied carriers at activation; a non-living or hostile target denies the effect.
        LivingEntity anchor = null;
        if (frame.target() instanceof EntityHitResult hit) {
            // Returning false denies the effect; block hits and misses leave the anchor null, so
            // the beam fires from the frame origin.
            if (!(hit.getEntity() instanceof LivingEntity living) || !allied(frame.caster(), living)) return false;
            anchor = living;
        }
        // Falls back to the caster's look when the incoming direction is near zero (squared length
        // at most 1e-8), so a zero vector is never normalized.
        Vec3 direction = frame.incomingDirection().lengthSqr() > 1.0E-8
                ? frame.incomingDirection() : frame.caster().getLookAngle();
        Pose pose = new Pose(anchor, frame.origin(), direction.normalize());
        // With attack 8 and amplify 0, the damage is 8 × 0.75 × 1.5 = 9.0; the result is floored
        // at 0.
        float damage = (float) Math.max(0.0, BMDEntities.mobConfig.gauntletConfig.attack * 0.75 * 1.5 + NativePayloads.amplification() * amplify);
        GauntletLaser driver = new GauntletLaser(damage, charge);
        // The anchor, if any, executes the effect and the session lasts 25 + 60 = 85 ticks.
        ExecutionSession<Pose> session = new ExecutionSession<>(world,
                frame.withExecutor(anchor == null ? frame.caster() : anchor).withAccount(charge.account()), pose,
                CHARGE_TICKS + ACTIVE_TICKS, driver, ignored -> {},
                () -> pose.valid(world, frame.caster()) && GlyphCatalog.EFFECTS.stream()
                        .filter(g -> g.ability == Ability.GAUNTLET_LASER).findFirst().orElseThrow().isEnabled(),
                ExecutionScope.DIRECT);
        return ExecutionSessions.start(session);
    }

    @Override
    public boolean start(ExecutionSession<Pose> session) {
        Pose pose = session.parameters();
        // Nothing is spent here; the first payment happens on the first active tick.
        if (!pose.valid(session.world(), session.caster()) || charge.affordableCount(1) == 0) return false;
        lastOrigin = pose.origin();
        lastDirection = pose.facing().normalize();
        // The end equals the origin, so the charge visuals carry a zero-length beam.
        lastEnd = lastOrigin;
        // Only the origin's chunk is checked here; the full path is checked once the beam is
        // active.
        if (!loaded(session.world(), lastOrigin, lastOrigin) || lastDirection.lengthSqr() < 1.0E-8) return false;
        session.world().playSound(null, lastOrigin.x, lastOrigin.y, lastOrigin.z,
                BMDSounds.GAUNTLET_LASER_CHARGE.get(), SoundSource.PLAYERS, 3.0F, 1.0F);
        send(session, false, 6);
        return true;
    }

    @Override
    public boolean tick(ExecutionSession<Pose> session) {
        Pose pose = session.parameters();
        // An invalid pose returns true, like an unloaded path or a failed payment; a normal tick
        // returns false.
        if (!pose.valid(session.world(), session.caster())) return true;
        lastOrigin = pose.origin();
        lastDirection = pose.facing().normalize();
        if (!loaded(session.world(), lastOrigin, lastOrigin)) return true;
        // The first tick makes age 1, so ages 1 to 24 charge and age 25 is the first active tick.
        age++;
        if (age < CHARGE_TICKS) {
            if (age % 2 == 0) send(session, false, 6);
            return false;
        }

        // The beam trails the aim by LAG_TICKS ticks; it only damages once the lag is filled.
        history.addLast(lastDirection);
        boolean damaging = history.size() >= LAG_TICKS;
        // At age 25 the history holds one direction and getFirst keeps the beam on it until age
        // 31. At age 32 the size reaches 8 and removeFirst hands back age 25's direction, so from
        // then on the beam trails the aim by 7 ticks.
        lastDirection = damaging ? history.removeFirst() : history.getFirst();
        Vec3 far = lastOrigin.add(lastDirection.scale(RANGE));
        // Every block along the full-range segment must be loaded, not just the clipped part.
        if (!loaded(session.world(), lastOrigin, far)) return true;
        // Blocks are hit by their collision shapes and fluids are ignored; the anchor or the
        // caster is passed as the clipping entity.
        lastEnd = session.world().clip(new ClipContext(lastOrigin, far, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, pose.anchor() == null ? session.caster() : pose.anchor())).getLocation();

        if (prepaid == 0) {
            if (!charge.trigger(() -> true)) return true;
            // One payment covers 60 / 3 = 20 active ticks, so a full 60-tick beam pays three
            // times.
            prepaid = ACTIVE_TICKS / 3;
        }
        prepaid--;
        // Visuals go out on even ages; the beam flag is set only after the charge tick.
        if (age % 2 == 0) send(session, age > CHARGE_TICKS, 6);
        if (!damaging) return false;
        // Damage is credited to the context's damage owner, or to the caster when none is set.
        LivingEntity owner = session.context().damageOwner() == null ? session.caster() : session.context().damageOwner();
        var key = ResourceKey.create(Registries.DAMAGE_TYPE, CarrierRegistry.id(QualaDor.MOD_ID + ":gauntlet_laser"));
        DamageSource source = new DamageSource(session.world().registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(key), owner);
        // The anchor and anything allied with the caster are spared.
        for (Entity entity : BMDUtils.findEntitiesInLine(session.world(), lastOrigin, lastEnd, session.caster()))
            if (entity instanceof LivingEntity victim && victim.isAlive() && !victim.isSpectator()
                    && victim != pose.anchor() && !allied(session.caster(), victim))
                NativeSpellDamage.hurt(session.context(), victim, source, damage, victim::hurt);
        return false;
    }

    private static boolean loaded(ServerLevel world, Vec3 start, Vec3 end) {
        // NaN or infinite coordinates count as not loaded.
        if (!Double.isFinite(start.lengthSqr()) || !Double.isFinite(end.lengthSqr())) return false;
        // A 30-block segment gives 30 steps and 31 samples, both ends included; zero length gives
        // 1 step, sampling the start twice.
        int steps = Math.max(1, (int) Math.ceil(start.distanceTo(end)));
        for (int i = 0; i <= steps; i++)
            if (!world.hasChunkAt(BlockPos.containing(start.lerp(end, (double) i / steps)))) return false;
        return true;
    }

    private void send(ExecutionSession<Pose> session, boolean beam, int lease) {
        LaserVisualPayload.send(session.world(), new LaserVisualPayload(session.id(),
                session.world().dimension().location(), session.caster().getId(), session.caster().getUUID(),
                lastOrigin, lastEnd, lastDirection, beam, lease));
    }

    @Override public void close(ExecutionSession<Pose> session, ExecutionSession.EndReason reason) {
        history.clear();
        // lastOrigin stays null only when start refused before setting it; otherwise a final
        // non-beam payload with lease 0 is sent.
        if (lastOrigin != null) send(session, false, 0);
    }
}
