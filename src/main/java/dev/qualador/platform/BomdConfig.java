/*
 * Builds the mod's config spec once in a static block and exposes getters over it. Each getter
 * falls back to a built-in default until the spec is loaded. The "mana" section holds one int cost
 * per Ability, keyed by ability.id, plus per_amplify. The "cooldowns" section holds enabled,
 * creativeCooldown and a nested "seconds" table. comet_terrain_damage sits at the root.
 */
package dev.qualador.platform;

import dev.qualador.api.Ability;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class BomdConfig {
    public static final ModConfigSpec SPEC;
    /**
     * The static block fills this map for every Ability constant, so the getters never look up a
     * missing key.
     */
    private static final Map<Ability, ModConfigSpec.IntValue> COSTS = new EnumMap<>(Ability.class);
    private static final Map<Ability, ModConfigSpec.DoubleValue> COOLDOWNS = new EnumMap<>(Ability.class);
    public static final ModConfigSpec.IntValue AMPLIFY_COST;
    public static final ModConfigSpec.BooleanValue TERRAIN_DAMAGE;
    public static final ModConfigSpec.BooleanValue COOLDOWNS_ENABLED;
    public static final ModConfigSpec.BooleanValue CREATIVE_COOLDOWN;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.push("mana");
        for (Ability ability : Ability.values()) {
            // Only the laser gets a different comment. Every cost defaults to ability.cost and is
            // clamped to 0 through 100000.
            COSTS.put(ability, b.comment(ability == Ability.GAUNTLET_LASER
                    ? "Ars mana per prepaid second of active laser; charge-up is free. At most three payments per beam."
                    : "Ars mana per actual projectile / effect activation.").defineInRange(ability.id, ability.cost, 0, 100_000));
        }
        AMPLIFY_COST = b.comment("Additional payload mana per Amplify. Ordinary Ars method/augment costs remain separate.").defineInRange("per_amplify", 10, 0, 100_000);
        // Closes "mana" before opening "cooldowns". Pushes and pops must balance before build.
        b.pop(); b.push("cooldowns");
        COOLDOWNS_ENABLED = b.comment("Shared per-caster/per-glyph cooldowns through Conflux active casting. Existing projectiles and repeated triggers continue.").define("enabled", true);
        CREATIVE_COOLDOWN = b.comment("Apply cooldown checks and writes in creative mode. False bypasses both.").define("creativeCooldown", false);
        b.push("seconds");
        for (Ability ability : Ability.values()) {
            COOLDOWNS.put(ability, b.comment(ability == Ability.EARTHDIVE
                    ? "Seconds from successful teleport; failure adds no cooldown."
                    : "Seconds from acknowledged active release; duplicate occurrences are committed once.")
                    .defineInRange(ability.id, ability.cooldownTicks / 20.0D, 0.0D, 3600.0D));
        }
        // Two pops close "seconds" and then "cooldowns", which places the terrain flag at the
        // root.
        b.pop(); b.pop();
        TERRAIN_DAMAGE = b.comment("Allow native comet explosions to affect blocks. False keeps entity damage and visuals.")
                .define("comet_terrain_damage", false);
        SPEC = b.build();
    }

    public static int cost(Ability ability) {
        // Before loading, the ability's own default applies.
        return SPEC.isLoaded() ? COSTS.get(ability).get() : ability.cost;
    }

    public static int amplifyCost() {
        // This fallback matches the per_amplify default defined above.
        return SPEC.isLoaded() ? AMPLIFY_COST.get() : 10;
    }

    public static boolean terrainDamage() {
        // Until the spec is loaded, terrain damage is off.
        return SPEC.isLoaded() && TERRAIN_DAMAGE.get();
    }

    public static boolean cooldownsEnabled() {
        // Until the spec is loaded, cooldowns are on.
        return !SPEC.isLoaded() || COOLDOWNS_ENABLED.get();
    }

    public static boolean creativeCooldown() {
        return SPEC.isLoaded() && CREATIVE_COOLDOWN.get();
    }

    public static int cooldownTicks(Ability ability) {
        // Converts seconds back to ticks and rounds to the nearest tick. For example, 1.53 s gives
        // 30.6, which becomes 31 ticks. The largest value, 3600 s, is 72000 ticks, which fits in
        // an int.
        return SPEC.isLoaded() ? (int) Math.round(COOLDOWNS.get(ability).get() * 20.0D) : ability.cooldownTicks;
    }

    private BomdConfig() {}
}
