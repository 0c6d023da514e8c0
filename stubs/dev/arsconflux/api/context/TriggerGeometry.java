// Stand-in for the casting framework's trigger geometry.
package dev.arsconflux.api.context;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class TriggerGeometry {
    public static Vec3 direction(Entity carrier) {
        Vec3 motion = carrier.getDeltaMovement();
        return motion.lengthSqr() < 1.0E-8 ? Vec3.ZERO : motion.normalize();
    }
}
