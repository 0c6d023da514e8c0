// Stand-in for the boss mod's thrown projectile base.
package com.cerbon.bosses_of_mass_destruction.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class BaseThrownItemProjectile extends ThrowableItemProjectile {
    public BaseThrownItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level) { super(type, owner, level); }
    public BaseThrownItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    @Override
    protected void onHit(HitResult hit) {
        if (level().isClientSide) return;
        super.onHit(hit);
        discard();
    }
}
