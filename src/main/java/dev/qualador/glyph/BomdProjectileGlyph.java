/*
 * Ties a boss ability to an Ars Nouveau augment that acts as a projectile form. When a spell's
 * carrier projectile is launched, replace hands the carrier to ProjectileCasting to swap in the
 * ability's own projectile. initialCharge quotes resources through BomdResources exactly as the
 * effect glyph does, so both forms price the same ability the same way.
 */
package dev.qualador.glyph;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.SpellContext;
import com.hollingsworth.arsnouveau.api.spell.SpellTier;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

import dev.arsconflux.api.projectile.CarrierProfile;
import dev.arsconflux.api.projectile.CarrierRegistry;
import dev.arsconflux.api.projectile.ProjectileForm;
import dev.arsconflux.api.resource.ResourceCharge;
import dev.qualador.api.Ability;
import dev.qualador.casting.BomdResources;
import dev.qualador.casting.ProjectileCasting;

import java.util.List;

import net.minecraft.network.chat.Component;

public final class BomdProjectileGlyph extends AbstractAugment implements ProjectileForm {

    public final Ability ability;

    public BomdProjectileGlyph(Ability ability) {
        super(CarrierRegistry.id("bomd_nouveau:glyph_" + ability.id), ability.name);
        this.ability = ability;
    }

    /**
     * Returns ProjectileCasting's verdict unchanged, so whether the carrier is replaced is decided
     * entirely there.
     */
    @Override
    public boolean replace(EntityProjectileSpell carrier, CarrierProfile profile) {
        return ProjectileCasting.replace(ability, carrier, profile);
    }

    /**
     * The same quote call as BomdEffectGlyph.firstCharge, keyed on this glyph's ability.
     */
    @Override
    public ResourceCharge initialCharge(SpellContext context, List<AbstractAugment> augments) {
        return BomdResources.quote(context, ability, augments);
    }

    /**
     * Mana cost is zero; payment goes through the quoted ResourceCharge.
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

    @Override
    public String getBookDescription() {
        return Component.translatable("bomd_nouveau.glyph_desc." + getRegistryName().getPath()).getString();
    }
}
