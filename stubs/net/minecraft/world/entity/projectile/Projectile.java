// Stand-in for the game's projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    /**
     * The owner can never be hit here, whereas the game allows it once the projectile has left its
     * owner.
     */
    protected boolean canHitEntity(Entity target) { return target.isAlive() && !target.isSpectator() && target != owner; }
    protected void onHit(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) onHitEntity(entityHit);
    }
    protected void onHitEntity(EntityHitResult hit) {}
}
