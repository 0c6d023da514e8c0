// Stand-in for the boss mod's spore ball.
package com.cerbon.bosses_of_mass_destruction.projectile;

import java.util.function.Predicate;
import com.cerbon.bosses_of_mass_destruction.entity.BMDEntities;
import com.cerbon.bosses_of_mass_destruction.util.BMDUtils;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class SporeBallProjectile extends BaseThrownItemProjectile {
    public boolean impacted;
    private final Predicate<EntityHitResult> canHit;
    private int impactTicks;
    public SporeBallProjectile(LivingEntity owner, Level level, Predicate<EntityHitResult> canHit) {
        super(BMDEntities.SPORE_BALL, owner, level);
        this.canHit = canHit;
    }
    @Override
    protected void onHit(HitResult hit) {
        if (level().isClientSide || impacted) return;
        if (hit instanceof EntityHitResult entity && canHit.test(entity)) entityHit(entity);
        impacted = true;
        setDeltaMovement(Vec3.ZERO);
    }
    private void entityHit(EntityHitResult hit) {
        if (getOwner() instanceof LivingEntity owner)
            hit.getEntity().hurt(damageSources().thrown(this, owner), (float) owner.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
    @Override
    public void tick() {
        Vec3 at = position();
        super.tick();
        if (level().isClientSide) clientTick();
        else if (impacted && !isRemoved()) {
            setPos(at);
            setDeltaMovement(Vec3.ZERO);
            if (++impactTicks < 20) return;
            if (getOwner() instanceof LivingEntity owner)
                for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(3), e -> e != owner && e.isAlive()))
                    target.hurt(BMDUtils.shieldPiercing(level(), owner), (float) owner.getAttributeValue(Attributes.ATTACK_DAMAGE));
            discard();
        }
    }
    protected void clientTick() {
    }
}
