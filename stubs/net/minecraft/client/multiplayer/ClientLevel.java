// Stand-in for the game's client level.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel source;
    public ClientLevel(ServerLevel source) { super(true); this.source = source; }
    @Override public long getGameTime() { return source.getGameTime(); }
    @Override public MinecraftServer getServer() { return null; }
    @Override public RegistryAccess registryAccess() { return source.registryAccess(); }
    /**
     * Hands back the server level's entities; the game's client keeps separate copies.
     */
    @Override public List<Entity> getAllEntities() { return source.getAllEntities(); }
    @Override public boolean addFreshEntity(Entity entity) { return false; }
}
