// Stand-in for the loader's packet distributor.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Unlike NeoForge, which sends over each nearby player's connection, this stub runs the local
     * client's handler in-process once per nearby player.
     */
    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload) {
        for (ServerPlayer player : level.players())
            if (player != excluded && player.distanceToSqr(new Vec3(x, y, z)) < radius * radius) deliver(payload);
    }
    @SuppressWarnings("unchecked")
    private static <T> void deliver(CustomPacketPayload payload) {
        var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.TO_CLIENT.get(payload.type().id());
        RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
        registration.codec().encode(out, (T) payload);
        T copy = registration.codec().decode(new RegistryFriendlyByteBuf(out.toByteArray()));
        Minecraft client = Minecraft.getInstance();
        client.received++;
        registration.handler().handle(copy, task -> CompletableFuture.runAsync(task, client::execute));
    }
}
