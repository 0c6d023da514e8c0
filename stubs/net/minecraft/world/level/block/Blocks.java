// Stand-in for the game's blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false), STONE = new Block(true);
}
