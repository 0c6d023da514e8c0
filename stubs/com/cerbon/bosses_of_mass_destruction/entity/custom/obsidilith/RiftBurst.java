// Stand-in for the boss mod's rift burst.
package com.cerbon.bosses_of_mass_destruction.entity.custom.obsidilith;

import java.util.function.*;
import com.cerbon.cerbons_api.api.general.event.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.*;

public record RiftBurst(LivingEntity caster, ServerLevel level, ParticleOptions indicator, ParticleOptions column, int delay,
                        EventScheduler scheduler, Consumer<LivingEntity> onImpact, Function<BlockPos, Boolean> isOpen,
                        Function<Vec3, BlockPos> posFinder) {
    public void tryPlaceRift(Vec3 point) {
        BlockPos pos = posFinder.apply(point);
        if (pos == null || !isOpen.apply(pos)) return;
        Vec3 at = Vec3.atBottomCenterOf(pos);
        level.sendParticles(indicator, at.x, at.y + .1, at.z, 1, 0, 0, 0, 0);
        scheduler.addEvent(new TimedEvent(() -> {
            level.sendParticles(column, at.x, at.y, at.z, 5, 0, 1, 0, .1);
            AABB box = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
            for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, box, e -> e != caster))
                onImpact.accept(target);
        }, delay, 1, () -> false));
    }
}
