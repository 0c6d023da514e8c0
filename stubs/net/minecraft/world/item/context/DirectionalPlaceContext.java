// Stand-in for the game's placement context.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DirectionalPlaceContext {
    /**
     * All arguments are ignored and nothing is stored.
     */
    public DirectionalPlaceContext(Level level, BlockPos pos, Direction direction, ItemStack stack, Direction face) {}
}
