// Stand-in for the game's entity type.
package net.minecraft.world.entity;

public record EntityType<T extends Entity>(String id, float getWidth, float getHeight) {
    @Override public String toString() { return id; }
}
