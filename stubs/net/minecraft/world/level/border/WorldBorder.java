// Stand-in for the game's world border.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.AABB;

public class WorldBorder {
    private final double half = 29_999_984;
    public boolean isWithinBounds(AABB box) { return box.maxX > -half && box.minX < half && box.maxZ > -half && box.minZ < half; }
}
