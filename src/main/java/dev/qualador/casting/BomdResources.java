/*
 * Prices a cast as a mana charge on the caster's Ars account: the configured base cost plus a
 * configured surcharge for each Amplify augment.
 */
package dev.qualador.casting;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.SpellContext;
import com.hollingsworth.arsnouveau.common.spell.augment.AugmentAmplify;

import dev.arsconflux.api.resource.ArsManaAccount;
import dev.arsconflux.api.resource.ResourceCharge;
import dev.qualador.api.Ability;
import dev.qualador.platform.BomdConfig;

import java.util.List;

/** Maps configured costs into Ars mana charges. */
public final class BomdResources {
    public static ResourceCharge quote(SpellContext context, Ability ability, List<AbstractAugment> augments) {
        // Matches by identity with the Amplify singleton; two Amplify augments at an amplifyCost
        // of 25 give 50.
        long extras = augments.stream().filter(a -> a == AugmentAmplify.INSTANCE).count() * BomdConfig.amplifyCost();
        return new ResourceCharge(new ArsManaAccount(context.getCaster()),
                (int) Math.min(Integer.MAX_VALUE, BomdConfig.cost(ability) + extras));
    }

    private BomdResources() {
    }
}
