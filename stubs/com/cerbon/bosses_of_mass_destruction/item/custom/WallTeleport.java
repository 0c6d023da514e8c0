// Stand-in for the boss mod's wall teleport.
package com.cerbon.bosses_of_mass_destruction.item.custom;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record WallTeleport(ServerLevel level, Entity entity) {
    public boolean tryTeleport(Vec3 direction, Vec3 from, Consumer<BlockPos> onFound) {
        Vec3 step = direction.normalize();
        boolean wall = false;
        for (int i = 0; i <= 32; i++) {
            BlockPos pos = BlockPos.containing(from.add(step.scale(i)));
            if (level.getBlockState(pos).isSolid()) wall = true;
            else if (wall && level.noCollision(entity, entity.getBoundingBox().move(Vec3.atBottomCenterOf(pos).subtract(entity.position())))) {
                onFound.accept(pos);
                return true;
            }
        }
        return false;
    }
}
