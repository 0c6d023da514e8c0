// Stand-in for the boss mod's comet.
package com.cerbon.bosses_of_mass_destruction.projectile.comet;

import java.util.List;
import java.util.function.Consumer;
import com.cerbon.bosses_of_mass_destruction.entity.BMDEntities;
import com.cerbon.bosses_of_mass_destruction.projectile.BaseThrownItemProjectile;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class CometProjectile extends BaseThrownItemProjectile {
    private final Consumer<Vec3> impact;
    /**
     * passThrough is ignored here, while the boss mod's comet passes through entities of the
     * listed classes.
     */
    public CometProjectile(LivingEntity owner, Level level, Consumer<Vec3> impact, List<Class<?>> passThrough) {
        super(BMDEntities.COMET, owner, level);
        this.impact = impact;
    }
    @Override
    protected void onHit(HitResult hit) { if (!level().isClientSide) impact.accept(position()); super.onHit(hit); }
    @Override
    public boolean hurt(DamageSource source, float amount) { return super.hurt(source, amount); }
}
