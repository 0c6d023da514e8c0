// Stand-in for the game's projectile helpers.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.position(), to = from.add(projectile.getDeltaMovement());
        HitResult hit = projectile.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        double best = Double.MAX_VALUE;
        for (Entity target : projectile.level().getEntities(projectile, projectile.getBoundingBox().expandTowards(to.subtract(from)).inflate(1), filter)) {
            var point = target.getBoundingBox().inflate(0.3).clip(from, to);
            if (point.isPresent() && from.distanceToSqr(point.get()) < best) {
                best = from.distanceToSqr(point.get());
                hit = new EntityHitResult(target, point.get());
            }
        }
        return hit;
    }
    /**
     * Sets the rotation at once and ignores rate, whereas the game moves toward the target
     * rotation by that rate.
     */
    public static void rotateTowardsMovement(Entity projectile, float rate) {
        Vec3 motion = projectile.getDeltaMovement();
        projectile.setYRot((float) Math.toDegrees(Math.atan2(-motion.x, motion.z)));
        projectile.setXRot((float) Math.toDegrees(-Math.atan2(motion.y, Math.sqrt(motion.x * motion.x + motion.z * motion.z))));
    }
}
