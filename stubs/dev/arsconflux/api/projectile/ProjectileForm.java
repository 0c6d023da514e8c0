// Stand-in for the casting framework's projectile form.
package dev.arsconflux.api.projectile;

import java.util.List;
import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import dev.arsconflux.api.resource.ResourceCharge;

public interface ProjectileForm {
    boolean replace(EntityProjectileSpell carrier, CarrierProfile profile);
    ResourceCharge initialCharge(SpellContext context, List<AbstractAugment> augments);
}
