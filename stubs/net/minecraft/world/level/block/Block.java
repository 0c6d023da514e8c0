// Stand-in for the game's block: air or solid.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState state;

    public Block(boolean solid) { state = new BlockState(this, solid); }

    public BlockState defaultBlockState() { return state; }
}
