/*
 * Checks the casting rules of the mod's glyphs in the fixed Scene: mana prices, glyph cooldowns
 * and their refusal message, the creative exemption, refusal of augments a glyph does not take,
 * and the server config. Each test builds a fresh Scene on a JUnit temporary folder. A Scene made
 * through Tests.scene first writes serverconfig/bomd_nouveau-server.toml, so its server reads that
 * file. Prices are read as drops from the player's starting 1000 mana.
 */
package dev.qualador;

import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import dev.arsconflux.api.execution.ExecutionSessions;
import dev.qualador.api.Ability;
import dev.qualador.casting.BomdCooldowns;
import dev.qualador.platform.BomdConfig;
import java.nio.file.Path;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import start.Scene;

class CastingTest {
    /**
     * JUnit injects a new empty folder for each test method, so a config written by one test is
     * not in another test's folder.
     */
    @TempDir Path dir;

    @Test
    void projectileGlyphFliesHitsAndPaysItsQuote() {
        Scene scene = new Scene(dir);
        String out = Tests.out(() -> {
            // cast returns true once the spell is accepted, and settle then runs until the
            // missile's session and projectile are gone.
            assertTrue(scene.cast("projectile lich_missile"));
            scene.settle(200);
        });
        // The captured output must name the boss mod's missile launch sound.
        assertTrue(out.contains("sound bosses_of_mass_destruction:missile_shoot"));
        // 1000 − 960: the missile costs 40 mana.
        assertEquals(960, scene.mana());
        // 1500 − 1494: one hit does 6 damage.
        assertEquals(1494, scene.mob.getHealth());
        assertEquals(2, scene.mob.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        Scene amplified = new Scene(dir);
        assertTrue(amplified.cast("projectile lich_missile amplify amplify"));
        amplified.settle(200);
        // 1000 − 940 = 60, which is 40 for the missile plus 10 for each of the two amplify.
        assertEquals(940, amplified.mana());
    }

    @Test
    void glyphOnCooldownRefusesTheCastWithTheRedMessage() {
        Scene scene = new Scene(dir);
        assertTrue(scene.cast("projectile comet_burst"));
        // Ten ticks into the comet burst cooldown.
        scene.tick(10);
        // The second spell adds harm, but it is refused because comet_burst is still cooling down.
        String out = Tests.out(() -> assertFalse(scene.cast("projectile comet_burst harm")));
        // 290 remaining ticks at 20 ticks a second prints as 14.5 seconds.
        assertEquals("message to Player: Comet Burst is on cooldown for 14.5 more seconds [red]\n", out);
        // Only the first cast was paid: comet burst costs 200 (1000 − 800).
        assertEquals(800, scene.mana());
        assertEquals(0, ExecutionSessions.active());
        // 290 ticks are left after ten have passed, and the missile's cooldown is untouched
        // because cooldowns are kept per ability.
        assertEquals(290, BomdCooldowns.remaining(scene.player, Ability.COMET_BURST));
        assertEquals(0, BomdCooldowns.remaining(scene.player, Ability.MISSILE));
    }

    @Test
    void creativePlayersAreExemptUnlessConfigured() throws Exception {
        Scene scene = new Scene(dir);
        scene.player.setGameMode(GameType.CREATIVE);
        // By default a creative player starts no cooldown, so the same glyph casts twice in a row.
        assertTrue(scene.cast("self spore_burst"));
        assertTrue(scene.cast("self spore_burst"));
        // creativeCooldown = true under [cooldowns] makes creative players wait like the others,
        // so the second cast fails.
        Scene configured = Tests.scene(dir, "[cooldowns]\ncreativeCooldown = true\n");
        configured.player.setGameMode(GameType.CREATIVE);
        assertTrue(configured.cast("self spore_burst"));
        assertFalse(configured.cast("self spore_burst"));
    }

    @Test
    void refusedCastPaysNothing() {
        Scene scene = new Scene(dir);
        // 39 is one below the missile's price of 40, and comet burst's 200 is further out of
        // reach.
        CapabilityRegistry.getMana(scene.player).setMana(39);
        assertFalse(scene.cast("projectile lich_missile"));
        assertFalse(scene.cast("self comet_burst"));
        // Ticks pass so that any delayed effect or charge would have time to show.
        scene.tick(20);
        assertEquals(39, scene.mana());
        assertEquals(1500, scene.mob.getHealth());
        assertEquals(0, BomdCooldowns.remaining(scene.player, Ability.MISSILE));
    }

    @Test
    void augmentsAGlyphDoesNotAcceptRefuseTheSpell() {
        Scene scene = new Scene(dir);
        String out = Tests.out(() -> {
            // earthdive accepts no augments (see LoadingTest), so adding amplify refuses the whole
            // spell.
            assertFalse(scene.cast("self earthdive amplify"));
            assertFalse(scene.cast("self lich_missile"));
        });
        assertTrue(out.contains("bomd_nouveau:glyph_earthdive does not accept ars_nouveau:glyph_amplify"));
        // Neither refusal costs mana or starts a cooldown.
        assertEquals(1000, scene.mana());
        assertEquals(0, BomdCooldowns.remaining(scene.player, Ability.EARTHDIVE));
        assertEquals(0, BomdCooldowns.remaining(scene.player, Ability.MISSILE));
    }

    @Test
    void earthdiveStartsItsCooldownOnlyAfterASuccessfulDive() {
        Scene scene = new Scene(dir);
        // Aimed at the hostile mob, the dive does not happen.
        assertTrue(scene.cast("projectile earthdive"));
        scene.settle(100);
        assertEquals(1000, scene.mana());
        // The mob is still at its spawn z of 10.5.
        assertEquals(0.5, scene.mob.getZ() - 10);
        // No cooldown starts, because only a dive that happens counts.
        assertEquals(0, BomdCooldowns.remaining(scene.player, Ability.EARTHDIVE));
        assertTrue(scene.cast("self earthdive"));
        // The wall fills z 14 to 15, so a z past 16 means the player came out on its far side.
        assertTrue(scene.player.getZ() > 16);
        // A successful self dive costs 100 and starts a 100-tick cooldown.
        assertEquals(900, scene.mana());
        assertEquals(100, BomdCooldowns.remaining(scene.player, Ability.EARTHDIVE));
    }

    @Test
    void alliedTargetDivesThroughTheWall() {
        Scene scene = new Scene(dir);
        // Sharing a team with the caster makes the mob a valid dive target.
        scene.player.setTeam("blue");
        scene.mob.setTeam("blue");
        assertTrue(scene.cast("projectile earthdive"));
        scene.settle(100);
        assertTrue(scene.mob.getZ() > 16);
    }

    @Test
    void serverConfigFileSetsEveryValue() throws Exception {
        // One key of each kind: a top-level flag, mana costs, the amplify price, cooldown switches
        // and a per-ability time in seconds.
        Tests.scene(dir, """
                comet_terrain_damage = true
                [mana]
                lich_missile = 7
                petal_blade = -5
                per_amplify = 3
                [cooldowns]
                enabled = false
                creativeCooldown = true
                [cooldowns.seconds]
                lich_missile = 1.53
                """);
        assertEquals(7, BomdConfig.cost(Ability.MISSILE));
        // The negative −5 is not taken, and the petal cost stays at 50.
        assertEquals(50, BomdConfig.cost(Ability.PETAL));
        assertEquals(3, BomdConfig.amplifyCost());
        assertTrue(BomdConfig.terrainDamage());
        assertFalse(BomdConfig.cooldownsEnabled());
        assertTrue(BomdConfig.creativeCooldown());
        // 1.53 s × 20 = 30.6, which becomes 31 ticks.
        assertEquals(31, BomdConfig.cooldownTicks(Ability.MISSILE));
        // Abilities the file does not list keep their default, here 300 ticks for the comet.
        assertEquals(300, BomdConfig.cooldownTicks(Ability.COMET));
        // With no config file in the folder the spec is not loaded, and the getters return
        // defaults (10 per amplify, cooldowns on) instead of the values read just before.
        new Scene(dir.resolve("none"));
        assertFalse(BomdConfig.SPEC.isLoaded());
        assertEquals(10, BomdConfig.amplifyCost());
        assertTrue(BomdConfig.cooldownsEnabled());
    }

    @Test
    void disabledCooldownsLetASpellBeCastTwice() throws Exception {
        Scene scene = Tests.scene(dir, "[cooldowns]\nenabled = false\n");
        assertTrue(scene.cast("self spore_burst"));
        assertTrue(scene.cast("self spore_burst"));
        // Two spore bursts at 150 each.
        assertEquals(700, scene.mana());
    }
}
