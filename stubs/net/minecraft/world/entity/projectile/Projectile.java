// Stand-in for the game's projectile: an owner and hits dispatched to entity or block.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }

    public void setOwner(Entity owner) { this.owner = owner; }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
        ProjectileUtil.rotateTowardsMovement(this, 1);
    }

    protected boolean canHitEntity(Entity target) { return target.isAlive() && !target.isSpectator() && target != owner; }

    protected void onHit(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (hit instanceof BlockHitResult blockHit && hit.getType() == HitResult.Type.BLOCK) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult hit) {}

    protected void onHitBlock(BlockHitResult hit) {}
}
