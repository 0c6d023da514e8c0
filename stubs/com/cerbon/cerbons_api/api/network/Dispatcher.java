// Stand-in for the helper library's packet dispatcher.
package com.cerbon.cerbons_api.api.network;

import com.cerbon.bosses_of_mass_destruction.packet.custom.SendDeltaMovementS2CPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class Dispatcher {
    public static void sendToClient(Object packet, ServerPlayer player) {
        var client = Minecraft.getInstance().player;
        // Sets the local client player's motion directly and sends no packet, unlike the library,
        // which sends the packet over the network to that player.
        if (packet instanceof SendDeltaMovementS2CPacket p && client != null && client.getUUID().equals(player.getUUID()))
            client.setDeltaMovement(p.deltaMovement());
    }
}
