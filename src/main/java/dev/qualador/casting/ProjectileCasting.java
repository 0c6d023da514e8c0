/*
 * Swaps an Ars Nouveau spell projectile for a native thrown-item projectile and runs it as an
 * execution session. `replace` builds a cast context from the carrier's resolver and quotes its
 * resource cost. It then creates the visual projectile, links it to the carrier through an
 * `ArsTrajectory`, and starts a session driven by `Flight`. On each non-miss hit, `Flight`
 * activates the session, which applies the native impact and resolves a fresh clone of the
 * original resolver at the hit. When the session ends, `close` detaches the trajectory.
 */
package dev.qualador.casting;

import com.cerbon.bosses_of_mass_destruction.projectile.BaseThrownItemProjectile;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.spell.SpellStats;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

import dev.arsconflux.api.context.CastContext;
import dev.arsconflux.api.context.CastContexts;
import dev.arsconflux.api.context.TriggerGeometry;
import dev.arsconflux.api.execution.ExecutionDriver;
import dev.arsconflux.api.execution.ExecutionScope;
import dev.arsconflux.api.execution.ExecutionSession;
import dev.arsconflux.api.execution.ExecutionSessions;
import dev.arsconflux.api.glyph.ArsSpellAccess;
import dev.arsconflux.api.projectile.ArsTrajectory;
import dev.arsconflux.api.projectile.CarrierProfile;
import dev.arsconflux.api.resource.ResourceCharge;
import dev.qualador.GlyphCatalog;
import dev.qualador.api.Ability;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Replaces an Ars projectile carrier with a native BMD projectile that follows its trajectory. */
public final class ProjectileCasting {
	public static boolean replace(Ability ability, EntityProjectileSpell carrier, CarrierProfile profile) {
		// Only server levels are handled. On any other level, false is returned and nothing is
		// built.
		if (!(carrier.level() instanceof ServerLevel world)) return false;
		SpellResolver resolver = ArsSpellAccess.resolver(carrier);
		CastContext frame = CastContext.of(resolver.spellContext, null, null);
		// A missing caster returns true without starting a session.
		if (frame.caster() == null) return true;

		SpellStats stats = resolver.getCastStats();
		ResourceCharge quote = BomdResources.quote(resolver.spellContext, ability, stats.getAugments());
		CastContext context = frame.withAccount(quote.account()).withIncomingDirection(TriggerGeometry.direction(carrier));
		BaseThrownItemProjectile visual = NativePayloads.create(ability, world, context, stats.getAmpMultiplier());
		ArsTrajectory trajectory = new ArsTrajectory(visual, carrier);
		// This snapshot of the resolver is taken once, before flight. Each hit clones it again, so
		// hits never share resolver state.
		SpellResolver continuation = resolver.clone();

		Flight driver = new Flight(ability, visual, trajectory, stats.getAmpMultiplier());
		// The lifetime is the carrier's expiration plus one, clamped to 1..1200. For example, 59
		// gives 60, -5 gives 1, and 5000 gives 1200.
		ExecutionSession<BaseThrownItemProjectile> session = new ExecutionSession<>(
			world, context, visual,
			Math.max(1, Math.min(1_200, carrier.getExpirationTime() + 1)),
			driver,
			hit -> {
				SpellResolver child = continuation.clone();
				// The child context is rebound to the current context, but with the account of the
				// original frame, so continuation effects draw from the caster's account.
				CastContexts.bind(child.spellContext, CastContexts.current().withAccount(frame.account()));
				child.onResolveEffect(world, hit);
			},
			() -> GlyphCatalog.PROJECTILES.stream().filter(g -> g.ability == ability).findFirst().orElseThrow().isEnabled(),
			ExecutionScope.DIRECT
		).billing(quote::trigger, profile.repeated());
		ExecutionSessions.start(session);
		return true;
	}

	/**
	 * Session driver that configures the managed projectile, forwards ticks to the trajectory, and
	 * turns trajectory hits into session impacts.
	 */
	private static final class Flight implements ExecutionDriver<BaseThrownItemProjectile> {
		private final Ability ability;
		private final BaseThrownItemProjectile visual;
		private final ArsTrajectory trajectory;
		private final double amplify;
		/**
		 * Starts as the trajectory's incoming direction and is refreshed on each accepted hit.
		 */
		private Vec3 direction;

		Flight(Ability ability, BaseThrownItemProjectile visual, ArsTrajectory trajectory, double amplify) {
			this.ability = ability; this.visual = visual; this.trajectory = trajectory; this.amplify = amplify; direction = trajectory.incomingDirection();
		}

		@Override public Vec3 incomingDirection() { return direction; }

		@Override public boolean start(ExecutionSession<BaseThrownItemProjectile> session) {
			ManagedProjectile state = (ManagedProjectile) visual;
			state.qualaDor$mode(1);
			state.qualaDor$trajectory(trajectory.carrier());
			state.qualaDor$damage(NativePayloads.damage(ability, amplify));
			boolean added = trajectory.start(session.world(), () -> {}, hit -> {
				// Misses are ignored. The resolving flag stops a hit that arrives while another is
				// being resolved from re-entering.
				if (hit.getType() == HitResult.Type.MISS || state.qualaDor$resolving()) return;
				direction = trajectory.incomingDirection();
				state.qualaDor$resolving(true);
				try {
					// If activation is refused, the session ends with `DENIED` instead of applying
					// the impact.
					if (!session.activate(() -> {
						NativePayloads.impact(ability, session.world(), session.context().withTarget(hit), hit, state.qualaDor$damage(), amplify);
						session.impact(hit);
						return true;
					})) session.finish(ExecutionSession.EndReason.DENIED);
				} finally {
					// The flag is cleared in `finally`, so an exception during impact cannot leave
					// the projectile ignoring every later hit.
					state.qualaDor$resolving(false);
				}
			});
			// The launch sound plays only when the trajectory reports that the projectile was
			// actually added.
			if (added) NativePayloads.launchSound(ability, session.world(), session.caster());
			return added;
		}

		@Override public boolean tick(ExecutionSession<BaseThrownItemProjectile> session) { return trajectory.tick(session.world()); }
		@Override public void close(ExecutionSession<BaseThrownItemProjectile> session, ExecutionSession.EndReason reason) {
			((ManagedProjectile) visual).qualaDor$trajectory(null);
			// The trajectory link on the projectile is cleared before the trajectory itself is
			// closed.
			trajectory.close();
		}
	}

	private ProjectileCasting() {}
}
