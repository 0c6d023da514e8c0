// Stand-in for the boss mod's petal blade.
package com.cerbon.bosses_of_mass_destruction.projectile;

import java.util.List;
import java.util.function.Consumer;
import com.cerbon.bosses_of_mass_destruction.entity.BMDEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class PetalBladeProjectile extends BaseThrownItemProjectile {
    private final Consumer<LivingEntity> onHit;
    /**
     * passThrough is ignored here, while the boss mod's blade passes through entities of the
     * listed classes.
     */
    public PetalBladeProjectile(LivingEntity owner, Level level, Consumer<LivingEntity> onHit, List<Class<?>> passThrough, float age) {
        super(BMDEntities.PETAL_BLADE, owner, level);
        this.onHit = onHit;
    }
    @Override
    protected void onHitEntity(EntityHitResult hit) {
        hit.getEntity().hurt(damageSources().thrown(this, getOwner()), (float) BMDEntities.mobConfig.voidBlossomConfig.attack);
        if (hit.getEntity() instanceof LivingEntity target) onHit.accept(target);
    }
}
