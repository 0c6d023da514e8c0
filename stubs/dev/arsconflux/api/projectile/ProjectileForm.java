// Stand-in for Conflux projectile form augment: replaces a launched carrier.
package dev.arsconflux.api.projectile;

import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import dev.arsconflux.api.resource.ResourceCharge;
import java.util.List;

public interface ProjectileForm {
    boolean replace(EntityProjectileSpell carrier, CarrierProfile profile);
    ResourceCharge initialCharge(SpellContext context, List<AbstractAugment> augments);
}
