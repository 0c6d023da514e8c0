/*
 * Fixed catalogue of eleven abilities. Each one carries an id, used in translation keys and as the
 * cooldown key in persistent data, a display name, a cost and a cooldown. Two helpers classify
 * entries for the glyph code.
 */
package dev.qualador.api;

/** The glyph abilities with their default cost and cooldown. */
public enum Ability {
    MISSILE("lich_missile", "Lich Missile", 40, 40),
    PETAL("petal_blade", "Petal Blade", 50, 40),
    COMET("lich_comet", "Lich Comet", 200, 300),
    SPORE("spore_ball", "Spore Ball", 150, 200),
    COMET_BURST("comet_burst", "Comet Burst", 200, 300),
    SPORE_BURST("spore_burst", "Spore Burst", 150, 200),
    OBSIDIAN_BURST("obsidian_burst", "Obsidian Burst", 200, 200),
    FIRE_WAVE("fire_wave", "Fire Wave", 300, 240),
    OBSIDIAN_SPIKES("obsidian_spikes", "Obsidian Spikes", 240, 240),
    EARTHDIVE("earthdive", "Earthdive", 100, 100),
    GAUNTLET_LASER("gauntlet_laser", "Gauntlet Laser", 120, 200);

    public final String id;
    public final String name;
    public final int cost;
    /**
     * Measured in game ticks at 20 per second, so COMET's 300 is 15 seconds.
     */
    public final int cooldownTicks;

    Ability(String id, String name, int cost, int cooldownTicks) {
        this.id = id;
        this.name = name;
        this.cost = cost;
        this.cooldownTicks = cooldownTicks;
    }

    /** Maps burst effects to the projectile they are built on. */
    public Ability payload() {
        // Every ability other than the two bursts maps to itself, e.g. FIRE_WAVE.payload() is
        // FIRE_WAVE.
        return this == COMET_BURST ? COMET : this == SPORE_BURST ? SPORE : this;
    }

    /** Ground-anchored effects. */
    public boolean groundEffect() {
        return this == OBSIDIAN_BURST || this == FIRE_WAVE || this == OBSIDIAN_SPIKES || this == EARTHDIVE;
    }
}
