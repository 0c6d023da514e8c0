// Stand-in for the game's server level.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final RegistryAccess registries = new RegistryAccess();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
    @Override public MinecraftServer getServer() { return server; }
    @Override public long getGameTime() { return gameTime; }
    @Override public RegistryAccess registryAccess() { return registries; }
    @Override public List<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }
    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList();
    }
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.level() != this || entity.isRemoved() || entities.contains(entity) || !hasChunkAt(entity.blockPosition())) return false;
        entities.add(entity);
        return true;
    }
    /**
     * Sends nothing and returns count, whereas the game returns how many players the particles
     * were sent to.
     */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) continue;
            entity.tickCount++;
            entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
