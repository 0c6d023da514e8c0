// Stand-in for the boss mod's entities.
package com.cerbon.bosses_of_mass_destruction.entity;

import com.cerbon.bosses_of_mass_destruction.config.mob.LichConfig;
import com.cerbon.bosses_of_mass_destruction.projectile.*;
import com.cerbon.bosses_of_mass_destruction.projectile.comet.CometProjectile;
import net.minecraft.world.entity.*;

public class BMDEntities {
    public static MobConfig mobConfig = new MobConfig();
    public static final EntityType<MagicMissileProjectile> MAGIC_MISSILE = type("magic_missile");
    public static final EntityType<PetalBladeProjectile> PETAL_BLADE = type("petal_blade");
    public static final EntityType<CometProjectile> COMET = type("comet");
    public static final EntityType<SporeBallProjectile> SPORE_BALL = type("spore_ball");
    private static <T extends Entity> EntityType<T> type(String name) { return new EntityType<>("bosses_of_mass_destruction:" + name, .25F, .25F); }
    public static class MobConfig {
        public LichConfig lichConfig = new LichConfig();
        public Attack voidBlossomConfig = new Attack(6), obsidilithConfig = new Attack(8), gauntletConfig = new Attack(20);
    }
    public static class Attack { public double attack; Attack(double attack) { this.attack = attack; } }
}
