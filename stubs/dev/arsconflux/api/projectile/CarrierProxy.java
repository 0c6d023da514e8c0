// Stand-in for the casting framework's carrier proxy.
package dev.arsconflux.api.projectile;

import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

public interface CarrierProxy { EntityProjectileSpell confluxTrajectory(); }
