/*
 * Wires the mod into NeoForge while the mod object is constructed. The server config, glyphs and
 * active-cast provider are registered at once, carrier configuration is deferred to common setup,
 * and one creative tab lists every glyph item.
 */
package dev.qualador;

import dev.qualador.casting.BomdActiveCastProvider;
import dev.qualador.network.LaserVisualPayload;
import dev.qualador.platform.BomdConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/** NeoForge entrypoint and creative inventory owner. */
@Mod("bomd_nouveau")
public final class QualaDor {
    public static final String MOD_ID = "bomd_nouveau";

    public QualaDor(IEventBus bus, ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, BomdConfig.SPEC);
        GlyphCatalog.register();
        BomdActiveCastProvider.register();
        bus.addListener(LaserVisualPayload::register);
        // enqueueWork runs configureCarriers on the main thread during common setup, later than
        // the glyph registration above.
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(GlyphCatalog::configureCarriers));

        var tabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
        tabs.register("glyphs", () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.bomd_nouveau"))
                .icon(() -> GlyphCatalog.PROJECTILES.get(0).getGlyph().getDefaultInstance())
                .displayItems((p, o) -> GlyphCatalog.ALL.forEach(g -> o.accept(g.getGlyph())))
                .build());
        // Without registering the DeferredRegister on the mod bus the tab entry would never be
        // created.
        tabs.register(bus);
    }
}
