/*
 * Checks what loading the mod registers and in which order: its glyphs, their tags, its creative
 * tab and its carrier profile, plus the texts the glyphs take from the lang file. Building a Scene
 * loads the mod, so each test makes one before reading the registries.
 */
package dev.qualador;

import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.common.items.Glyph;
import com.hollingsworth.arsnouveau.common.spell.augment.*;
import dev.arsconflux.api.glyph.GlyphPresentation;
import dev.arsconflux.api.projectile.*;
import java.nio.file.Path;
import java.util.stream.Collectors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import start.Scene;

class LoadingTest {
    @TempDir Path dir;

    @Test
    void registersGlyphsTagsTabAndCarriers() {
        new Scene(dir);
        // Only entries in the mod's namespace; the registry also holds other glyphs.
        var ours = GlyphRegistry.getSpellpartMap().values().stream().filter(p -> p.getRegistryName().getNamespace().equals("bomd_nouveau")).toList();
        // They are registered in the order of GlyphCatalog.ALL.
        assertEquals(GlyphCatalog.ALL, ours);
        // substring(6) drops the "glyph_" prefix: seven effects, then four projectile forms.
        assertEquals("comet_burst spore_burst obsidian_burst fire_wave obsidian_spikes earthdive gauntlet_laser lich_missile petal_blade lich_comet spore_ball",
                ours.stream().map(p -> p.getRegistryName().getPath().substring(6)).collect(Collectors.joining(" ")));
        // The tag is 0 for the seven effects and 1 for the four projectile forms.
        assertEquals("00000001111", ours.stream().map(GlyphPresentation::tag).collect(Collectors.joining()));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("bomd_nouveau:glyphs"));
        assertEquals("BoMD Nouveau Glyphs", tab.getDisplayName().getString());
        assertEquals(GlyphCatalog.ALL, tab.getDisplayItems().stream().map(s -> ((Glyph) s.getItem()).spellPart).toList());
        // The tab icon is the first projectile form, the lich missile.
        assertSame(GlyphCatalog.PROJECTILES.get(0), ((Glyph) tab.getIconItem().getItem()).spellPart);
        CarrierProfile carrier = CarrierRegistry.profiles().get(0);
        // The first carrier's glyph now accepts every projectile form as an augment. Its original
        // list had amplify but none of these forms.
        assertTrue(carrier.glyph().compatibleAugments.containsAll(GlyphCatalog.PROJECTILES));
        assertTrue(carrier.originalAugments().contains(AugmentAmplify.INSTANCE));
        assertTrue(carrier.originalAugments().stream().noneMatch(GlyphCatalog.PROJECTILES::contains));
    }

    @Test
    void glyphTextsComeFromTheLangFile() {
        new Scene(dir);
        // EFFECTS index 5 is earthdive.
        AbstractSpellPart missile = GlyphCatalog.PROJECTILES.get(0), earthdive = GlyphCatalog.EFFECTS.get(5);
        assertEquals("Lich Missile", missile.getLocaleName());
        assertTrue(missile.getBookDescription().startsWith("Projectile form: flies as the lich's missile"));
        assertTrue(earthdive.getBookDescription().startsWith("Dives the caster"));
        // Comet burst describes two augments. Earthdive describes none and accepts none.
        assertEquals(2, GlyphCatalog.EFFECTS.get(0).getAugmentDescriptions().size());
        assertTrue(earthdive.getAugmentDescriptions().isEmpty());
        assertTrue(earthdive.compatibleAugments.isEmpty());
    }
}
