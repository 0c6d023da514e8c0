// Stand-in for Conflux carrier proxy: follows a spell projectile.
package dev.arsconflux.api.projectile;

import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

public interface CarrierProxy {
    EntityProjectileSpell confluxTrajectory();
}
