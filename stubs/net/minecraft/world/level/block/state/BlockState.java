// Stand-in for the game's block state: stone is solid, air is replaceable.
package net.minecraft.world.level.block.state;

import net.minecraft.world.item.context.DirectionalPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final boolean solid;

    public BlockState(Block block, boolean solid) {
        this.block = block;
        this.solid = solid;
    }

    public Block getBlock() { return block; }

    public boolean isSolid() { return solid; }

    public boolean isAir() { return !solid; }

    public boolean canBeReplaced(DirectionalPlaceContext context) { return !solid; }
}
