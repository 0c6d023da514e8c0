// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>("minecraft:player", 0.6F, 1.8F);
    protected Player(Level level, String name) { super(TYPE, level); setCustomName(Component.literal(name)); }
    @Override public float getEyeHeight() { return 1.62F; }
    public abstract boolean isCreative();
    /**
     * Prints the message instead of sending it to the client.
     */
    public void displayClientMessage(Component message, boolean actionBar) { System.out.println("message to " + getName().getString() + ": " + message); }
}
