// Stand-in for the game's server player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    /**
     * Only stores the mode; the game's version also updates abilities and tells clients.
     */
    public void setGameMode(GameType mode) { gameMode = mode; }
    @Override public boolean isCreative() { return gameMode == GameType.CREATIVE; }
}
