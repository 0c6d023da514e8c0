/*
 * Checks what the glyphs do once cast in the Scene: where bursts land, the damage formula, delayed
 * ground effects, a comet shot down in flight, and how projectiles the mod manages differ from the
 * boss mod's own. Results are read from printed lines captured by Tests.out, from the mob's health
 * against its 1500 maximum, and from mana drops below 1000. The run helper casts and settles for
 * up to 300 ticks inside one capture, so its string holds everything the cast printed.
 */
package dev.qualador;

import static org.junit.jupiter.api.Assertions.*;

import com.cerbon.bosses_of_mass_destruction.projectile.*;
import com.cerbon.bosses_of_mass_destruction.projectile.comet.CometProjectile;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import dev.qualador.api.Ability;
import dev.qualador.casting.*;
import dev.qualador.mixin.ProjectileHitAccess;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import start.Scene;

class EffectsTest {
    @TempDir Path dir;

    private static String run(Scene scene, String spell) {
        return Tests.out(() -> {
            assertTrue(scene.cast(spell));
            scene.settle(300);
        });
    }

    @Test
    void burstsActWhereTheSpellLands() throws Exception {
        Scene scene = new Scene(dir);
        // With comet_terrain_damage unset the explosion breaks no blocks, and the mob loses some
        // health.
        assertTrue(run(scene, "projectile comet_burst").contains("explosion at (0.5, 1.6, 9.9) power 3.0, 0 blocks broken"));
        assertTrue(scene.mob.getHealth() < 1500);
        scene = new Scene(dir);
        run(scene, "projectile spore_burst amplify");
        // One amplify: 22 damage, under the mod's shield_piercing damage id.
        assertEquals(1478, scene.mob.getHealth());
        assertEquals("bomd_nouveau.shield_piercing", scene.mob.getLastDamageSource().getMsgId());
        // 1000 − 840 = 160, which is 150 for the spore burst plus 10 for the amplify.
        assertEquals(840, scene.mana());
        scene = Tests.scene(dir, "comet_terrain_damage = true\n");
        // With terrain damage switched on, the printed count of broken blocks is no longer 0.
        assertFalse(run(scene, "projectile lich_comet").contains(" 0 blocks broken"));
    }

    @Test
    void damageFormulasAddHarmAmplificationPerAmplify() {
        // damage(ability, amplify level): the missile at +1 gives 11, negative levels lower the
        // result, and the petal at −9 stops at 0 instead of going negative.
        assertEquals(11, NativePayloads.damage(Ability.MISSILE, 1));
        assertEquals(5, NativePayloads.damage(Ability.SPORE, -2));
        assertEquals(0, NativePayloads.damage(Ability.PETAL, -9));
    }

    @Test
    void groundEffectsStrikeOnTheirSchedules() {
        Scene scene = new Scene(dir);
        assertTrue(scene.cast("projectile obsidian_burst"));
        // 35 ticks after the cast the obsidian burst has not struck yet.
        scene.tick(35);
        assertEquals(1500, scene.mob.getHealth());
        scene.settle(300);
        // When it strikes it does 12 damage and leaves the mob with an upward velocity of 1.3.
        assertEquals(1488, scene.mob.getHealth());
        assertEquals(1.3, scene.mob.getDeltaMovement().y);
        scene = new Scene(dir);
        // An amplified fire wave sets the mob on fire for 100 ticks, and 14 health is lost in all.
        assertTrue(run(scene, "self fire_wave amplify").contains("zombie set on fire for 100 ticks"));
        assertEquals(1486, scene.mob.getHealth());
        scene = new Scene(dir);
        run(scene, "projectile obsidian_spikes");
        // Spikes do 36 damage in all and give slowness with amplifier 2.
        assertEquals(1464, scene.mob.getHealth());
        assertEquals(2, scene.mob.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void spikesDropADeadTargetAndAVerticalFireWaveFails() {
        Scene scene = new Scene(dir);
        scene.mob.setHealth(12);
        // At 12 health the mob dies from the first spike. Splitting on "spike_indicator" and
        // subtracting one counts how often it was printed, so exactly one spike was placed and
        // none after the death.
        assertEquals(1, run(scene, "projectile obsidian_spikes").split("spike_indicator").length - 1);
        scene = new Scene(dir);
        // The player looks straight up (pitch −90).
        scene.player.setXRot(-90);
        // run still asserts that the cast is accepted, but the wave prints nothing and charges no
        // mana.
        assertEquals("", run(scene, "self fire_wave"));
        assertEquals(1000, scene.mana());
    }

    @Test
    void shotDownCometResolvesItsSpellWhereItIs() {
        Scene scene = new Scene(dir);
        assertTrue(scene.cast("projectile lich_comet comet_burst"));
        // Three ticks in, the comet is still in flight.
        scene.tick(3);
        Entity comet = scene.level.getAllEntities().stream().filter(e -> e instanceof CometProjectile).findFirst().orElseThrow();
        // One point of damage brings the comet down, and the comet_burst it carries resolves at
        // the comet's current position.
        String out = Tests.out(() -> assertTrue(comet.hurt(scene.level.damageSources().generic(), 1)));
        assertTrue(out.startsWith("explosion at " + comet.position()));
        assertTrue(comet.isRemoved());
        // No Ars projectile is left behind to resolve the spell a second time.
        assertTrue(scene.level.getAllEntities().stream().noneMatch(e -> e instanceof EntityProjectileSpell));
        scene.settle(100);
        // The explosion happened away from the mob, which keeps full health.
        assertEquals(1500, scene.mob.getHealth());
    }

    @Test
    void managedPayloadsSkipTheirTickExpireAndAreNeverSaved() {
        Scene scene = new Scene(dir);
        // Two identical missiles built directly. Only the second is switched to mode 2 through the
        // ManagedProjectile mixin interface.
        MagicMissileProjectile own = new MagicMissileProjectile(scene.player, scene.level, t -> {}, List.of());
        MagicMissileProjectile managed = new MagicMissileProjectile(scene.player, scene.level, t -> {}, List.of());
        ((ManagedProjectile) managed).qualaDor$mode(2);
        managed.setPos(5, 1, 0.5);
        for (Entity e : List.of(own, managed)) {
            // Both get the same velocity along +Z before being added.
            e.setDeltaMovement(0, 0, 0.5);
            scene.level.addFreshEntity(e);
        }
        assertTrue(own.shouldBeSaved());
        assertFalse(managed.shouldBeSaved());
        scene.tick(1);
        assertTrue(own.getZ() > 0.5);
        // The managed missile skips its own tick, so it does not move.
        assertEquals(0.5, managed.getZ());
        scene.tick(99);
        // Still present after 100 ticks and removed by tick 102, so its expiry falls between.
        assertFalse(managed.isRemoved());
        scene.tick(2);
        assertTrue(managed.isRemoved());
    }

    @Test
    void unmanagedSporeKeepsItsNativeDamage() {
        Scene scene = new Scene(dir);
        // A spore ball built directly rather than by a spell; its hit callback returns true.
        SporeBallProjectile spore = new SporeBallProjectile(scene.player, scene.level, hit -> true);
        spore.setPos(scene.mob.position());
        scene.level.addFreshEntity(spore);
        ((ProjectileHitAccess) spore).qualaDor$hit(new EntityHitResult(scene.mob));
        // The direct hit does vanilla "thrown" damage first.
        assertEquals("thrown", scene.mob.getLastDamageSource().getMsgId());
        scene.settle(100);
        // After settling, the boss mod's own shield-piercing damage follows, for 4 health in all.
        assertEquals("bosses_of_mass_destruction.shield_piercing", scene.mob.getLastDamageSource().getMsgId());
        assertEquals(1496, scene.mob.getHealth());
    }
}
