package dev.qualador.casting;

import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

import dev.arsconflux.api.projectile.CarrierProxy;

/**
 * Per-cast state kept on a BMD projectile: its hit mode and the damage it applies.
 */
public interface ManagedProjectile extends CarrierProxy {

    /**
     * Impact paths set this mode to 2 before resolving a hit.
     */
    int qualaDor$mode();

    void qualaDor$mode(int mode);

    /**
     * Per-cast damage, set before any hit resolves.
     */
    float qualaDor$damage();

    void qualaDor$damage(float damage);

    /** Takes the flight path from the given spell projectile. */
    void qualaDor$trajectory(EntityProjectileSpell projectile);

    /** True while this carrier is resolving a hit. */
    boolean qualaDor$resolving();

    void qualaDor$resolving(boolean resolving);
}
