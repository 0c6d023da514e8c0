// Stand-in for the game's block hit.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final boolean miss;
    private BlockHitResult(boolean miss, Vec3 location) { super(location); this.miss = miss; }
    /**
     * Direction, block position and inside flag are dropped, and only the location is kept.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(false, location); }
    public static BlockHitResult miss(Vec3 location) { return new BlockHitResult(true, location); }
    @Override public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
