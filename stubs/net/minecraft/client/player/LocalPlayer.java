// Stand-in for the game's client player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final ServerPlayer source;
    public LocalPlayer(ClientLevel level, ServerPlayer source) { super(level, source.getName().getString()); this.source = source; mirror(source); follow(); }
    /**
     * Copies the server player's pose directly; the game uses packets.
     */
    public void follow() { setPos(source.position()); setYRot(source.getYRot()); setXRot(source.getXRot()); }
    @Override public boolean isCreative() { return source.isCreative(); }
}
