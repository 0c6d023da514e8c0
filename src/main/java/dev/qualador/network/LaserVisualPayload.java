/*
 * Carries one laser visual from server to clients. The server builds the record and calls send,
 * which broadcasts it to players near the origin. The codec writes every field in declaration
 * order, with each vector as three doubles. On a client, the handler queues the payload onto the
 * main thread and passes it to LaserVisuals.accept.
 */
package dev.qualador.network;

import dev.qualador.client.LaserVisuals;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Server-authored laser visual broadcast to players near its origin. */
public record LaserVisualPayload(UUID token, ResourceLocation dimension, int casterId,
        UUID casterUuid, Vec3 origin, Vec3 end, Vec3 direction, boolean beam,
        int remaining) implements CustomPacketPayload {
    public static final Type<LaserVisualPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bomd_nouveau", "laser_visual"));
    /**
     * The writer and reader lambdas must list the fields in the same order and with the same
     * encodings, or every field after a mismatch is misread. For example, swapping end and
     * direction on one side only silently swaps the two vectors.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, LaserVisualPayload> CODEC = StreamCodec.of(
            (b, p) -> { b.writeUUID(p.token); b.writeResourceLocation(p.dimension); b.writeVarInt(p.casterId);
                b.writeUUID(p.casterUuid); write(b, p.origin); write(b, p.end); write(b, p.direction);
                b.writeBoolean(p.beam); b.writeVarInt(p.remaining); },
            b -> new LaserVisualPayload(b.readUUID(), b.readResourceLocation(), b.readVarInt(),
                    b.readUUID(), read(b), read(b), read(b), b.readBoolean(), b.readVarInt()));

    /**
     * Each vector takes 24 bytes as x, y, z doubles, and read consumes them in that same order.
     */
    private static void write(RegistryFriendlyByteBuf b, Vec3 v) { b.writeDouble(v.x); b.writeDouble(v.y); b.writeDouble(v.z); }
    private static Vec3 read(RegistryFriendlyByteBuf b) { return new Vec3(b.readDouble(), b.readDouble(), b.readDouble()); }

    @Override public Type<LaserVisualPayload> type() { return TYPE; }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Registers the payload as play-phase and server-to-client only, under protocol version
        // "1".
        event.registrar("1").playToClient(TYPE, CODEC, (p, context) -> {
            // The body runs only in the client distribution, so a dedicated server never reaches
            // the client-side LaserVisuals class.
            if (FMLEnvironment.dist == Dist.CLIENT) {
                // Network handlers may run off the main thread, so the visual is deferred onto the
                // client's main thread.
                context.enqueueWork(() -> LaserVisuals.accept(p));
            }
        });
    }

    public static void send(ServerLevel world, LaserVisualPayload packet) {
        // A null excluded player means nobody is skipped. Range is measured from origin alone, so
        // a player near only the end point receives nothing.
        PacketDistributor.sendToPlayersNear(world, null, packet.origin.x, packet.origin.y,
                packet.origin.z, 96.0, packet);
    }
}
