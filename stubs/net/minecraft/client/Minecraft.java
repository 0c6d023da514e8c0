// Stand-in for the game client.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final RenderBuffers buffers = new RenderBuffers();
    private MinecraftServer server;
    public ClientLevel level;
    public LocalPlayer player;
    public int received;
    public static Minecraft getInstance() { return INSTANCE; }
    public void join(ServerPlayer serverPlayer) {
        server = serverPlayer.level().getServer();
        level = new ClientLevel(server.overworld());
        player = new LocalPlayer(level, serverPlayer);
    }
    public boolean isPaused() { return false; }
    public RenderBuffers renderBuffers() { return buffers; }
    public void execute(Runnable task) { tasks.add(task); }
    public void runTick() {
        // Ticks the server on this thread, then runs queued tasks, all in one call; the game's
        // integrated server ticks on its own thread.
        server.tickServer();
        while (!tasks.isEmpty()) tasks.poll().run();
        if (player != null) player.follow();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, 0));
    }
    public static class RenderBuffers {
        private final MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource();
        public MultiBufferSource.BufferSource bufferSource() { return source; }
    }
}
