// Stand-in for the loader's mod container.
package net.neoforged.fml;

import net.neoforged.bus.api.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus bus = BusBuilder.builder().build();
    public ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    public IEventBus getEventBus() { return bus; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { ModConfig.register(new ModConfig(type, spec, modId)); }
}
