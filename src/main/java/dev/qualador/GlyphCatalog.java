/*
 * Builds the mod's glyph instances once, as class constants, and hands them to Ars Nouveau and to
 * the carrier profiles. register puts every glyph in GlyphRegistry and tags projectile glyphs for
 * presentation. configureCarriers runs later and widens each carrier glyph's compatible augments
 * with the four projectile glyphs, so the shared constant instances are what both paths see.
 */
package dev.qualador;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

import dev.arsconflux.api.glyph.GlyphPresentation;
import dev.arsconflux.api.projectile.CarrierProfile;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.qualador.api.Ability;
import dev.qualador.glyph.BomdEffectGlyph;
import dev.qualador.glyph.BomdProjectileGlyph;

import java.util.List;
import java.util.stream.Stream;

/** The Ars extension surface: glyphs and carrier compatibility. */
public final class GlyphCatalog {
    public static final List<BomdProjectileGlyph> PROJECTILES = List.of(
            new BomdProjectileGlyph(Ability.MISSILE),
            new BomdProjectileGlyph(Ability.PETAL),
            new BomdProjectileGlyph(Ability.COMET),
            new BomdProjectileGlyph(Ability.SPORE));

    public static final List<BomdEffectGlyph> EFFECTS = List.of(
            new BomdEffectGlyph(Ability.COMET_BURST),
            new BomdEffectGlyph(Ability.SPORE_BURST),
            new BomdEffectGlyph(Ability.OBSIDIAN_BURST),
            new BomdEffectGlyph(Ability.FIRE_WAVE),
            new BomdEffectGlyph(Ability.OBSIDIAN_SPIKES),
            new BomdEffectGlyph(Ability.EARTHDIVE),
            new BomdEffectGlyph(Ability.GAUNTLET_LASER));

    /**
     * Effects come first, then projectiles; the cast widens each element because List is
     * invariant, and this order is the order of the creative tab.
     */
    public static final List<AbstractSpellPart> ALL = Stream.concat(EFFECTS.stream(), PROJECTILES.stream())
            .map(g -> (AbstractSpellPart) g)
            .toList();

    private GlyphCatalog() {
    }

    public static void register() {
        // Projectile glyphs get the presentation value "1" and every other glyph "0".
        GlyphPresentation.register(QualaDor.MOD_ID, glyph -> glyph instanceof BomdProjectileGlyph ? "1" : "0");
        ALL.forEach(GlyphRegistry::registerSpell);
    }

    /** Every carrier accepts the projectile glyphs as augments; its original augments are remembered first. */
    public static void configureCarriers() {
        for (CarrierProfile profile : CarrierRegistry.profiles()) {
            AbstractSpellPart glyph = profile.glyph();
            // A profile without a glyph has no augment set to extend, so it is skipped.
            if (glyph == null) continue;
            // This call sits before addAll so that whatever it captures predates the projectile
            // additions.
            profile.rememberOriginalAugments(glyph);
            glyph.compatibleAugments.addAll(PROJECTILES);
        }
    }
}
