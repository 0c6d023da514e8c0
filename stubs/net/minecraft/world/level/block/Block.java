// Stand-in for the game's block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState state;
    /**
     * A block has a single state here, solid or not, with no properties.
     */
    public Block(boolean solid) { state = new BlockState(solid); }
    public BlockState defaultBlockState() { return state; }
}
