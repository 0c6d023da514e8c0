// Stand-in for the boss mod's utilities.
package com.cerbon.bosses_of_mass_destruction.util;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class BMDUtils {
    private static final Holder<DamageType> SHIELD_PIERCING = Holder.direct(new DamageType("bosses_of_mass_destruction.shield_piercing"));
    public static List<Entity> findEntitiesInLine(Level level, Vec3 start, Vec3 end, Entity except) {
        return level.getEntities(except, new AABB(start, end).inflate(1),
                e -> e.getBoundingBox().contains(start) || e.getBoundingBox().clip(start, end).isPresent());
    }
    public static BlockPos findGroundBelow(Level level, BlockPos pos, Predicate<BlockPos> test) {
        for (BlockPos at = pos; ; at = at.below())
            if (at.getY() <= level.getMinBuildHeight() || level.getBlockState(at).isSolid() && test.test(at)) return at;
    }
    public static DamageSource shieldPiercing(Level level, Entity entity) { return new DamageSource(SHIELD_PIERCING, entity); }
}
