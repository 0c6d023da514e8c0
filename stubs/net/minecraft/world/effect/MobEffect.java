// Stand-in for the game's mob effect.
package net.minecraft.world.effect;

public class MobEffect {}
