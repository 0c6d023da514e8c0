// Stand-in for the boss mod's particles.
package com.cerbon.bosses_of_mass_destruction.particle;

import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.*;

public class BMDParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(Registries.PARTICLE_TYPE, "bosses_of_mass_destruction");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDILITH_BURST_INDICATOR = of("obsidilith_burst_indicator"),
            OBSIDILITH_BURST = of("obsidilith_burst"), OBSIDILITH_WAVE_INDICATOR = of("obsidilith_wave_indicator"),
            OBSIDILITH_WAVE = of("obsidilith_wave"), OBSIDILITH_SPIKE_INDICATOR = of("obsidilith_spike_indicator"),
            OBSIDILITH_SPIKE = of("obsidilith_spike"), EARTHDIVE_INDICATOR = of("earthdive_indicator"), SPARKLES = of("sparkles");
    private static DeferredHolder<ParticleType<?>, SimpleParticleType> of(String name) { return PARTICLES.register(name, () -> new SimpleParticleType(false)); }
}
