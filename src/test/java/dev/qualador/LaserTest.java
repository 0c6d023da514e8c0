/*
 * Checks the gauntlet laser: a beam that charges, then pays mana in blocks and hurts over time;
 * the cases that deny it or end it; the visual payload sent to clients; and the client-side leases
 * that draw beams. Server tests step one tick at a time and read mana and the mob's health after
 * each tick. Client tests feed payloads straight to LaserVisuals and count how many entries
 * VanillaCopies.BEAMS gains over one tick.
 */
package dev.qualador;

import static org.junit.jupiter.api.Assertions.*;

import com.cerbon.bosses_of_mass_destruction.util.VanillaCopies;
import com.cerbon.cerbons_api.api.general.particle.ClientParticleBuilder;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import dev.arsconflux.api.execution.ExecutionSessions;
import dev.qualador.client.LaserVisuals;
import dev.qualador.network.LaserVisualPayload;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import start.Scene;

class LaserTest {
    private static final ResourceLocation OVERWORLD = ResourceLocation.parse("overworld");
    @TempDir Path dir;

    @Test
    void beamChargesThenPaysInBlocksAndHurtsFromItsThirtySecondTick() {
        Scene scene = new Scene(dir);
        // The client's received count is kept from a baseline, because it is never reset between
        // scenes.
        int received = Minecraft.getInstance().received;
        assertTrue(Tests.out(() -> assertTrue(scene.cast("self gauntlet_laser"))).contains("gauntlet_laser_charge"));
        // Indexed by tick number; index 0 stays unused.
        double[] mana = new double[90];
        int firstHurt = 0;
        for (int tick = 1; tick < 90; tick++) {
            Tests.out(() -> scene.tick(1));
            mana[tick] = scene.mana();
            if (firstHurt == 0 && scene.mob.getHealth() < 1500) firstHurt = tick;
        }
        // The first damage lands on tick 32.
        assertEquals(32, firstHurt);
        // 120 mana is taken at tick 25 and again 20 ticks later. At tick 89 the balance is 640,
        // three blocks in all, so nothing is taken at tick 85.
        assertEquals(1000, mana[24]);
        assertEquals(880, mana[25]);
        assertEquals(880, mana[44]);
        assertEquals(760, mana[45]);
        assertEquals(640, mana[89]);
        // 53 hits of 22.5 remove 1192.5 health, leaving 307.5.
        assertEquals(1500 - 53 * 22.5, scene.mob.getHealth());
        assertEquals("bomd_nouveau.gauntlet_laser", scene.mob.getLastDamageSource().getMsgId());
        // The beam's session has ended by tick 89.
        assertEquals(0, ExecutionSessions.active());
        // More than 40 visual payloads reached the client during the beam.
        assertTrue(Minecraft.getInstance().received - received > 40);
    }

    @Test
    void hostileTargetOrAnUnpayableBeamIsDenied() throws Exception {
        Scene scene = new Scene(dir);
        // Aimed at the hostile mob, the beam is denied: no mana is taken and no session is left.
        assertTrue(scene.cast("projectile gauntlet_laser"));
        scene.settle(100);
        assertEquals(1000, scene.mana());
        assertEquals(0, ExecutionSessions.active());
        // 119 is one short of a 120 block, so the cast is refused.
        CapabilityRegistry.getMana(scene.player).setMana(119);
        assertFalse(scene.cast("self gauntlet_laser"));
        // A configured price of 100000 is beyond any mana the player has.
        assertFalse(Tests.scene(dir, "[mana]\ngauntlet_laser = 100000\n").cast("self gauntlet_laser"));
        assertEquals(0, ExecutionSessions.active());
    }

    @Test
    void deadAnchorOrUnloadedOriginEndsTheBeam() {
        Scene scene = new Scene(dir);
        assertTrue(scene.cast("self gauntlet_laser"));
        // By tick 30 one block has been paid, so mana stands at 880.
        scene.tick(30);
        scene.player.setHealth(0);
        // The anchor's death ends the session on the next tick, and no further block is taken.
        scene.tick(1);
        assertEquals(0, ExecutionSessions.active());
        assertEquals(880, scene.mana());
        scene = new Scene(dir);
        assertTrue(scene.cast("self gauntlet_laser"));
        scene.tick(5);
        // Teleporting the player far from the beam's origin ends the session one tick later.
        scene.player.teleportTo(200, 0, 0);
        scene.tick(1);
        assertEquals(0, ExecutionSessions.active());
    }

    @Test
    void payloadCodecRoundTrips() {
        // Origin and end lie 6 blocks apart along z, with the beam flag set and remaining 6.
        LaserVisualPayload payload = payload(UUID.randomUUID(), OVERWORLD, new Vec3(1, 2, 3), new Vec3(1, 2, 9), true, 6);
        RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
        LaserVisualPayload.CODEC.encode(out, payload);
        // Record equality compares every component, so every field survives encoding and decoding.
        assertEquals(payload, LaserVisualPayload.CODEC.decode(new RegistryFriendlyByteBuf(out.toByteArray())));
    }

    @Test
    void clientLeasesDropBadPayloadsAndEvictTheOldest() {
        Scene scene = new Scene(dir);
        Vec3 from = new Vec3(0.5, 1.62, 0.5);
        UUID first = UUID.randomUUID();
        // Three bad payloads: a NaN origin, a 32-block length and another dimension. None of them
        // is drawn.
        LaserVisuals.accept(payload(UUID.randomUUID(), OVERWORLD, new Vec3(Double.NaN, 0, 0), from, true, 6));
        LaserVisuals.accept(payload(UUID.randomUUID(), OVERWORLD, from, from.add(0, 0, 32), true, 6));
        LaserVisuals.accept(payload(UUID.randomUUID(), ResourceLocation.parse("the_nether"), from, from.add(0, 0, 5), true, 6));
        assertEquals(0, beams(scene));
        // A valid 7-block beam is drawn once and builds three sparkle particles.
        LaserVisuals.accept(payload(first, OVERWORLD, from, from.add(0, 0, 7), true, 6));
        int sparkles = ClientParticleBuilder.built;
        assertEquals(1, beams(scene));
        assertEquals(3, ClientParticleBuilder.built - sparkles);
        // remaining 0 under the same token ends that lease.
        LaserVisuals.accept(payload(first, OVERWORLD, from, from.add(0, 0, 7), true, 0));
        assertEquals(0, beams(scene));
        LaserVisuals.accept(payload(first, OVERWORLD, from, from.add(0, 0, 7), true, 6));
        // The 7-block lease comes back first, then 256 newer ones, 257 in all.
        for (int i = 0; i < 256; i++) LaserVisuals.accept(payload(UUID.randomUUID(), OVERWORLD, from, from.add(0, 0, 5), true, 6));
        // The list is cleared so the check sees only beams from the next tick.
        VanillaCopies.BEAMS.clear();
        // Only 256 are drawn. Every end lies below z 6 (the 5-block beams end at 5.5), so the
        // oldest lease, the 7-block beam ending at 7.5, was evicted.
        assertEquals(256, beams(scene));
        assertTrue(VanillaCopies.BEAMS.stream().allMatch(beam -> beam[1].z < 6));
    }

    private static int beams(Scene scene) {
        int before = VanillaCopies.BEAMS.size();
        Tests.out(() -> scene.tick(1));
        return VanillaCopies.BEAMS.size() - before;
    }

    private static LaserVisualPayload payload(UUID token, ResourceLocation dimension, Vec3 origin, Vec3 end, boolean beam, int remaining) {
        // Direction is end minus origin; the entity UUID is fixed at (0, 1).
        return new LaserVisualPayload(token, dimension, 1, new UUID(0, 1), origin, end, end.subtract(origin), beam, remaining);
    }
}
