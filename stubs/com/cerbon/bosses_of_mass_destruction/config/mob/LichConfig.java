// Stand-in for the boss mod's lich config.
package com.cerbon.bosses_of_mass_destruction.config.mob;

public class LichConfig {
    public Missile missile = new Missile();
    public Comet comet = new Comet();
    public static class Missile {
        public double damage = 6;
        public String mobEffectId = "minecraft:slowness";
        public int mobEffectDuration = 100;
        public int mobEffectAmplifier = 2;
    }
    public static class Comet { public double explosionStrength = 3; }
}
