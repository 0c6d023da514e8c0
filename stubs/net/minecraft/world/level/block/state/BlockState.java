// Stand-in for the game's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.item.context.DirectionalPlaceContext;

public class BlockState {
    private final boolean solid;
    public BlockState(boolean solid) { this.solid = solid; }
    public boolean isSolid() { return solid; }
    public boolean isAir() { return !solid; }
    /**
     * The context is ignored; only solidity decides.
     */
    public boolean canBeReplaced(DirectionalPlaceContext context) { return !solid; }
}
