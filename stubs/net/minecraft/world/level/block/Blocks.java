// Stand-in for the game's blocks: air and stone.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block STONE = new Block(true);

    private Blocks() {}
}
