// Stand-in for the game's server.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    public MinecraftServer(Path gameDir) { ModConfig.loadAll(ModConfig.Type.SERVER, gameDir.resolve("serverconfig")); }
    public ServerLevel overworld() { return overworld; }
    /**
     * Ticks only the overworld and posts only the Post events, whereas NeoForge also posts
     * ServerTickEvent.Pre and LevelTickEvent.Pre first.
     */
    public void tickServer() {
        overworld.tick();
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(overworld));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
    }
}
