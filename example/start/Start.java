// The start: loads the mod through the stand-in loader, prints what it registered, then casts each spell of the
// command line (one argument a spell, glyphs as words) in the fixed scene and prints what each did.
package start;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.common.items.Glyph;

import dev.arsconflux.api.glyph.GlyphPresentation;
import dev.arsconflux.api.projectile.CarrierProfile;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.qualador.QualaDor;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Prints a report of what the mod registered, then casts the spells given on the command line and
 * reports on each.
 */
public final class Start {
    public static void main(String[] args) {
        // Path.of("") is the working directory, so the server reads serverconfig from wherever the
        // program is started.
        Scene scene = new Scene(Path.of(""));
        System.out.println("== registered glyphs");
        for (AbstractSpellPart part : GlyphRegistry.getSpellpartMap().values()) {
            // The glyph registry also holds glyphs of other mods; only the mod's own are listed.
            if (!part.getRegistryName().getNamespace().equals(QualaDor.MOD_ID)) continue;
            System.out.println(part.getRegistryName() + " [tag " + GlyphPresentation.tag(part) + "] " + part.getLocaleName()
                    + ": " + part.getBookDescription());
            part.getAugmentDescriptions().forEach((augment, text) -> System.out.println("    " + augment.getRegistryName() + ": " + text));
        }
        // The items of every creative tab are read as Glyph items, so this relies on every
        // registered tab holding only glyphs.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream().map(BuiltInRegistries.CREATIVE_MODE_TAB::get).toList())
            System.out.println("== creative tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().stream()
                    .map(stack -> ((Glyph) stack.getItem()).spellPart.getLocaleName()).collect(Collectors.joining(", ")));
        // For each carrier, prints the augments its glyph accepts now beside the profile's
        // original list.
        for (CarrierProfile profile : CarrierRegistry.profiles())
            System.out.println("== carrier " + profile.glyph().getRegistryName() + " accepts " + ids(profile.glyph().compatibleAugments)
                    + "; originally " + ids(profile.originalAugments()));
        // Each argument is one whole spell, so a spell of several words needs quoting in the
        // shell.
        for (String words : args) {
            System.out.println("== cast \"" + words + "\"");
            // A refused cast is still settled and reported, so the report shows that nothing was
            // paid.
            if (!scene.cast(words)) System.out.println("not cast");
            // Settling stops after at most 600 ticks (30 seconds); a count of 600 means the limit
            // was reached.
            int ticks = scene.settle(600);
            // Locale.ROOT keeps a dot as the decimal point. received counts payloads from every
            // cast so far, not just this one.
            System.out.println(String.format(Locale.ROOT, "-- after %d ticks: mana %.0f, %s health %.1f, %s at %s, client accepted %d payloads",
                    ticks, scene.mana(), Scene.name(scene.mob), scene.mob.getHealth(), Scene.name(scene.player),
                    scene.player.position(), Minecraft.getInstance().received));
        }
    }

    private static String ids(Collection<? extends AbstractSpellPart> parts) {
        // Sorting makes the printed order independent of the collection's iteration order.
        return parts.stream().map(p -> p.getRegistryName().toString()).sorted().collect(Collectors.joining(", "));
    }
}
