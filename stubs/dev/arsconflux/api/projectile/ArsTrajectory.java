// Stand-in for the casting framework's trajectory.
package dev.arsconflux.api.projectile;

import java.util.function.Consumer;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import dev.arsconflux.api.context.TriggerGeometry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public record ArsTrajectory(Entity visual, EntityProjectileSpell carrier) {
    public Vec3 incomingDirection() { return TriggerGeometry.direction(carrier); }
    public boolean start(ServerLevel level, Runnable onExpire, Consumer<HitResult> onHit) {
        carrier.expireHandler = onExpire;
        carrier.hitHandler = onHit;
        return !tick(level) && level.addFreshEntity(visual);
    }
    public boolean tick(ServerLevel level) {
        visual.setPos(carrier.position());
        visual.setDeltaMovement(carrier.getDeltaMovement());
        return carrier.isRemoved();
    }
    public void close() { visual.discard(); carrier.discard(); }
}
