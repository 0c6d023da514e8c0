/*
 * Keeps a bounded map of active lasers, filled from network payloads and tied to the current
 * client level. `accept` validates each payload and stores it as a lease. The client tick drops
 * expired leases and spawns sparkles around lasers near the player. The after-particles render
 * stage draws beams, interpolated between the previous and latest endpoints. All three paths go
 * through `level()`, which empties the map whenever the client level changes.
 */
package dev.qualador.client;

import com.cerbon.bosses_of_mass_destruction.particle.BMDParticles;
import com.cerbon.bosses_of_mass_destruction.util.VanillaCopies;
import com.cerbon.cerbons_api.api.general.particle.ClientParticleBuilder;
import com.cerbon.cerbons_api.api.static_utilities.Vec3Colors;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.qualador.network.LaserVisualPayload;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Purely cosmetic client renderer for laser payloads: spawns sparkle particles around each
 * active laser and draws beams with BMD's gauntlet beam texture.
 */
@EventBusSubscriber(modid = "bomd_nouveau", value = Dist.CLIENT)
public final class LaserVisuals {
	/**
	 * The previous endpoints let the renderer blend smoothly toward the new ones. `updated` and
	 * `expires` are client game times.
	 */
	private record Lease(LaserVisualPayload data, Vec3 previousOrigin, Vec3 previousEnd, long updated, long expires) {}

	/**
	 * Insertion order makes the first key the oldest inserted token, which is what gets evicted at
	 * the 256-entry cap. Re-putting an existing token keeps its original position.
	 */
	private static final LinkedHashMap<UUID, Lease> ACTIVE = new LinkedHashMap<>();
	/**
	 * Held weakly and compared by identity only, to detect a level switch without keeping the old
	 * level alive.
	 */
	private static WeakReference<ClientLevel> world = new WeakReference<>(null);
	private static final RenderType BEAM = RenderType.entityCutoutNoCull(ResourceLocation.fromNamespaceAndPath(
		"bosses_of_mass_destruction", "textures/entity/gauntlet_beam.png"));
	private static ClientParticleBuilder sparkles;

	/**
	 * Built on first use and then reused for every sparkle.
	 */
	private static ClientParticleBuilder sparkles() {
		if (sparkles == null) sparkles = new ClientParticleBuilder(BMDParticles.SPARKLES.get()).brightness(0xF000F0)
			.color(Vec3Colors.LASER_RED).colorVariation(0.2);
		return sparkles;
	}

	private static ClientLevel level() {
		var level = Minecraft.getInstance().level;
		// Any change, including to null when leaving a world, clears all leases.
		if (level != world.get()) { ACTIVE.clear(); world = new WeakReference<>(level); }
		return level;
	}

	public static void accept(LaserVisualPayload data) {
		var level = level();
		if (level == null || !level.dimension().location().equals(data.dimension())) return;
		// A non-positive remaining count acts as a stop message for that token.
		if (data.remaining() <= 0) { ACTIVE.remove(data.token()); return; }
		// Payloads are dropped silently if a vector is non-finite, the direction's squared length
		// is below 1e-8, or the beam is longer than 31 blocks (961 is 31 squared).
		Vec3 direction = data.direction();
		if (!Double.isFinite(data.origin().lengthSqr()) || !Double.isFinite(data.end().lengthSqr())
			|| !Double.isFinite(direction.lengthSqr()) || direction.lengthSqr() < 1.0E-8
			|| data.origin().distanceToSqr(data.end()) > 961.0) return;
		Lease previous = ACTIVE.get(data.token());
		// Only a new token evicts. Updating a token already present never removes another lease.
		if (ACTIVE.size() >= 256 && previous == null) ACTIVE.remove(ACTIVE.keySet().iterator().next());
		// The previous end is kept only if the old payload was a beam. Expiry is at most 6 ticks
		// ahead: remaining 20 expires in 6 ticks unless refreshed, while remaining 3 expires in 3.
		ACTIVE.put(data.token(), new Lease(data, previous == null ? data.origin() : previous.data.origin(),
			previous != null && previous.data.beam() ? previous.data.end() : data.end(),
			level.getGameTime(), level.getGameTime() + Math.min(6, data.remaining())));
	}

	@SubscribeEvent public static void tick(ClientTickEvent.Post event) {
		var level = level();
		if (level == null) return;
		// Expiry runs before the pause check, so leases still age out while paused.
		ACTIVE.values().removeIf(l -> l.expires <= level.getGameTime());
		LocalPlayer player = Minecraft.getInstance().player;
		if (player == null || Minecraft.getInstance().isPaused()) return;
		for (Lease lease : ACTIVE.values()) {
			LaserVisualPayload data = lease.data;
			if (player.distanceToSqr(data.origin()) > 96.0 * 96.0) continue;
			Vec3 look = data.direction().normalize();
			// Crossing with the X axis when the look is nearly vertical avoids a near-zero cross
			// product with the up axis.
			Vec3 basis = look.cross(Math.abs(look.y) > 0.99 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0)).normalize();
			Vec3 second = look.cross(basis).normalize();
			// Two sparkles per lease per tick are placed on a unit ring half a block ahead of the
			// origin, drifting inward.
			for (int i = 0; i < 2; i++) {
				double angle = level.random.nextDouble() * Math.PI * 2.0;
				Vec3 ring = basis.scale(Math.cos(angle)).add(second.scale(Math.sin(angle)));
				sparkles().build(data.origin().add(ring).add(look.scale(0.5)), ring.scale(-0.07));
			}
			if (data.beam()) {
				Vec3 motion = data.end().subtract(lease.previousEnd).normalize().scale(0.1);
				sparkles().build(data.origin().lerp(data.end(), level.random.nextDouble()), motion);
			}
		}
	}

	@SubscribeEvent public static void render(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
		var level = level();
		Minecraft client = Minecraft.getInstance();
		if (level == null || client.player == null || ACTIVE.isEmpty()) return;
		float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
		MultiBufferSource.BufferSource buffers = client.renderBuffers().bufferSource();
		for (Lease lease : ACTIVE.values()) {
			if (!lease.data.beam() || lease.expires <= level.getGameTime()) continue;
			// The blend rises from 0 to 1 over two ticks after an update. For example, updated at
			// 100, now 101, partial 0.5 gives 1.5 / 2 = 0.75.
			double blend = Math.min(1.0F, Math.max(0.0F, (level.getGameTime() - lease.updated + partial) / 2.0F));
			Vec3 start = lease.previousOrigin.lerp(lease.data.origin(), blend);
			Vec3 end = lease.previousEnd.lerp(lease.data.end(), blend);
			if (!event.getFrustum().isVisible(new AABB(start, end).inflate(0.5))) continue;
			Entity entity = level.getEntity(lease.data.casterId());
			// Falls back to the local player unless the entity id resolves to a living entity
			// whose UUID matches the payload.
			var caster = entity instanceof LivingEntity living && living.getUUID().equals(lease.data.casterUuid())
				? living : client.player;
			PoseStack poses = event.getPoseStack();
			poses.pushPose();
			try {
				Vec3 camera = event.getCamera().getPosition();
				// `renderBeam` draws from the caster's interpolated eye. So `nativeEnd` keeps the
				// beam's start-to-end vector, and the pose translation shifts that drawing to
				// `start` relative to the camera, undoing the eye offset on y.
				double nativeEye = caster.getEyeHeight() - 1.7F;
				Vec3 nativeOrigin = VanillaCopies.fromLerpedPosition(caster, nativeEye, partial);
				Vec3 nativeEnd = nativeOrigin.add(end.subtract(start));
				poses.translate(start.x - camera.x, start.y - camera.y - nativeEye, start.z - camera.z);
				VanillaCopies.renderBeam(caster, nativeEnd, nativeEnd, partial, Vec3Colors.LASER_RED, poses, buffers, BEAM);
			} finally {
				// Popping in `finally` keeps the shared pose stack balanced even if rendering
				// throws.
				poses.popPose();
			}
		}
		// The beam batch is flushed once, after every lease has been drawn.
		buffers.endBatch(BEAM);
	}

	private LaserVisuals() {}
}
