// Stand-in for the boss mod's magic missile.
package com.cerbon.bosses_of_mass_destruction.projectile;

import java.util.List;
import java.util.function.Consumer;
import com.cerbon.bosses_of_mass_destruction.entity.BMDEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class MagicMissileProjectile extends BaseThrownItemProjectile {
    private final Consumer<LivingEntity> onHit;
    /**
     * passThrough is ignored here, while the boss mod's missile passes through entities of the
     * listed classes.
     */
    public MagicMissileProjectile(LivingEntity owner, Level level, Consumer<LivingEntity> onHit, List<Class<?>> passThrough) {
        super(BMDEntities.MAGIC_MISSILE, owner, level);
        this.onHit = onHit;
    }
    @Override
    protected void onHitEntity(EntityHitResult hit) {
        if (hit.getEntity() instanceof LivingEntity target) {
            target.hurt(damageSources().thrown(this, getOwner()), (float) BMDEntities.mobConfig.lichConfig.missile.damage);
            onHit.accept(target);
        }
    }
}
