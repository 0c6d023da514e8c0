/*
 * Ties the mod's cooldowns into the shared active-casting hooks. supports claims any spell that
 * contains a mod glyph. allowed refuses a cast while any ability in it is still cooling down.
 * released starts cooldowns for the abilities found in the released recipes. All three find
 * abilities the same way, by scanning spell parts for the two glyph classes.
 */
package dev.qualador.casting;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.api.spell.Spell;

import dev.arsconflux.api.casting.ActiveCastProvider;
import dev.arsconflux.api.casting.ActiveCastRequest;
import dev.arsconflux.api.casting.ActiveCasts;
import dev.arsconflux.api.glyph.ArsSpellAccess;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.qualador.QualaDor;
import dev.qualador.api.Ability;
import dev.qualador.glyph.BomdEffectGlyph;
import dev.qualador.glyph.BomdProjectileGlyph;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Gates active BMD abilities on their cooldowns and starts cooldowns on release. */
public final class BomdActiveCastProvider implements ActiveCastProvider {
    public static void register() {
        ActiveCasts.register(CarrierRegistry.id(QualaDor.MOD_ID + ":active_casting"), new BomdActiveCastProvider());
    }

    /**
     * The EnumSet drops duplicates, so a recipe with two MISSILE glyphs yields one entry and one
     * check; an empty list yields an empty set.
     */
    private static EnumSet<Ability> abilities(List<Spell> recipes) {
        EnumSet<Ability> result = EnumSet.noneOf(Ability.class);
        for (Spell recipe : recipes)
            for (AbstractSpellPart part : ArsSpellAccess.parts(recipe))
                if (part instanceof BomdEffectGlyph effect) result.add(effect.ability);
                else if (part instanceof BomdProjectileGlyph projectile) result.add(projectile.ability);
        return result;
    }

    @Override public boolean supports(Spell spell) { return !abilities(List.of(spell)).isEmpty(); }

    @Override
    public boolean allowed(ActiveCastRequest request) {
        // Iteration follows declaration order, so the first ability still cooling down is the one
        // reported and refused.
        for (Ability ability : abilities(List.of(request.spell()))) {
            long remaining = BomdCooldowns.remaining(request.caster(), ability);
            if (remaining == 0L) continue;
            if (request.caster() instanceof ServerPlayer player) {
                player.displayClientMessage(Component.translatable("bomd_nouveau.cast.cooldown",
                        Component.translatable("bomd_nouveau.glyph_name.glyph_" + ability.id),
                        String.format(Locale.ROOT, "%.1f", remaining / 20.0)).withStyle(ChatFormatting.RED), true);
            }
            // A caster that is not a player gets no message but is still refused.
            return false;
        }
        return true;
    }

    @Override
    public void released(ActiveCastRequest request, List<Spell> recipes) {
        for (Ability ability : abilities(recipes))
            if (ability != Ability.EARTHDIVE) BomdCooldowns.released(request.caster(), ability);
    }
}
