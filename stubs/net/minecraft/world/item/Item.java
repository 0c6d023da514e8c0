// Stand-in for the game's item.
package net.minecraft.world.item;

public class Item { public ItemStack getDefaultInstance() { return new ItemStack(this); } }
