// Stand-in for the boss mod's sounds.
package com.cerbon.bosses_of_mass_destruction.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.*;

public class BMDSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "bosses_of_mass_destruction");
    public static final DeferredHolder<SoundEvent, SoundEvent> MISSILE_SHOOT = of("missile_shoot"), PETAL_BLADE = of("petal_blade"),
            COMET_SHOOT = of("comet_shoot"), SPORE_PREPARE = of("spore_prepare"), GAUNTLET_LASER_CHARGE = of("gauntlet_laser_charge"),
            OBSIDILITH_PREPARE_ATTACK = of("obsidilith_prepare_attack"), OBSIDILITH_BURST = of("obsidilith_burst"),
            WAVE_INDICATOR = of("wave_indicator"), OBSIDILITH_WAVE = of("obsidilith_wave"), SPIKE_INDICATOR = of("spike_indicator"),
            SPIKE = of("spike"), EARTHDIVE_SPEAR_THROW = of("earthdive_spear_throw");
    private static DeferredHolder<SoundEvent, SoundEvent> of(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("bosses_of_mass_destruction", name)));
    }
}
