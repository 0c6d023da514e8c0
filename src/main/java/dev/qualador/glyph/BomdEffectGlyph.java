/*
 * Runs one boss ability as an Ars Nouveau effect glyph. It acts only on the server and only for a
 * living caster. The gauntlet laser is started directly with the quoted charge. Every other
 * ability runs inside the charge's trigger, as a ground effect or as a native payload impact
 * scaled by the amplify multiplier. A successful Earthdive then records a cooldown through
 * BomdCooldowns.
 */
package dev.qualador.glyph;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.AbstractEffect;
import com.hollingsworth.arsnouveau.api.spell.SpellContext;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.spell.SpellStats;
import com.hollingsworth.arsnouveau.api.spell.SpellTier;
import com.hollingsworth.arsnouveau.common.spell.augment.AugmentAmplify;
import com.hollingsworth.arsnouveau.common.spell.augment.AugmentDampen;

import dev.arsconflux.api.context.CastContext;
import dev.arsconflux.api.glyph.TriggerPaidGlyph;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.arsconflux.api.resource.ResourceCharge;
import dev.qualador.api.Ability;
import dev.qualador.casting.BomdCooldowns;
import dev.qualador.casting.BomdResources;
import dev.qualador.casting.GauntletLaser;
import dev.qualador.casting.GroundEffects;
import dev.qualador.casting.NativePayloads;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public final class BomdEffectGlyph extends AbstractEffect implements TriggerPaidGlyph {

    public final Ability ability;

    public BomdEffectGlyph(Ability ability) {
        // The registry id is the ability id with a fixed glyph prefix, shared in form with
        // BomdProjectileGlyph.
        super(CarrierRegistry.id("bomd_nouveau:glyph_" + ability.id), ability.name);
        this.ability = ability;
        // Earthdive gets an empty compatibleAugments set, so it accepts no augments;
        // addAugmentDescriptions skips it to match.
        if (ability == Ability.EARTHDIVE) {
            compatibleAugments = new HashSet<>();
        }
    }

    @Override
    public void onResolve(
        HitResult hit,
        Level level,
        LivingEntity shooter,
        SpellStats stats,
        SpellContext context,
        SpellResolver resolver) {
        // Client levels and disabled glyphs do nothing.
        if (!(level instanceof ServerLevel world) || !isEnabled()) return;
        CastContext frame = CastContext.of(context, hit, null);
        if (frame.caster() == null || !frame.caster().isAlive()) return;

        // The laser is handed the charge itself instead of going through trigger here, and it
        // never records an Earthdive cooldown.
        if (ability == Ability.GAUNTLET_LASER) {
            GauntletLaser.start(world, frame, stats.getAmpMultiplier(), firstCharge(context, stats.getAugments()));
            return;
        }
        // success is whatever trigger returns for this supplier. Ground effects report their own
        // result, while a payload impact always reports true.
        boolean success = firstCharge(context, stats.getAugments()).trigger(() -> {
            if (ability.groundEffect()) {
                return GroundEffects.trigger(ability, world, frame, stats.getAmpMultiplier());
            }
            // The amplify multiplier is used twice: once to scale the payload's damage and once
            // passed to the impact itself.
            NativePayloads.impact(ability.payload(), world, frame, hit,
                    NativePayloads.damage(ability.payload(), stats.getAmpMultiplier()), stats.getAmpMultiplier());
            return true;
        });
        // Only Earthdive feeds success back to its cooldown tracker.
        if (success && ability == Ability.EARTHDIVE) {
            BomdCooldowns.succeeded(frame.caster(), ability);
        }
    }

    /**
     * Each call asks BomdResources for a new quote from the current context, ability and augments.
     */
    public ResourceCharge firstCharge(SpellContext context, List<AbstractAugment> augments) {
        return BomdResources.quote(context, ability, augments);
    }

    /**
     * Mana cost is zero here; the price is carried by the ResourceCharge from firstCharge instead.
     */
    @Override
    public int getDefaultManaCost() {
        return 0;
    }

    @Override
    public int getCastingCost() {
        return 0;
    }

    @Override
    public SpellTier defaultTier() {
        return SpellTier.ONE;
    }

    /**
     * Only Amplify and Dampen apply, and their combined effect reaches onResolve as
     * stats.getAmpMultiplier().
     */
    @Override
    protected Set<AbstractAugment> getCompatibleAugments() {
        return Set.of(AugmentAmplify.INSTANCE, AugmentDampen.INSTANCE);
    }

    @Override
    public void addAugmentDescriptions(Map<AbstractAugment, String> descriptions) {
        // Earthdive takes no augments, so it has nothing to describe.
        if (ability == Ability.EARTHDIVE) return;
        descriptions.put(AugmentAmplify.INSTANCE, "Increases damage for spores or explosion strength for comets.");
        descriptions.put(AugmentDampen.INSTANCE, "Decreases damage for spores or explosion strength for comets.");
    }

    /**
     * The book text comes from a translation key built from the registry path, so each ability
     * needs its own lang entry.
     */
    @Override
    public String getBookDescription() {
        return Component.translatable("bomd_nouveau.glyph_desc." + getRegistryName().getPath()).getString();
    }
}
