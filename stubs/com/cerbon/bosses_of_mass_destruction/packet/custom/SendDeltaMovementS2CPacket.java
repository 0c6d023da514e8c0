// Stand-in for the boss mod's packet setting a player's motion on its client.
package com.cerbon.bosses_of_mass_destruction.packet.custom;

import net.minecraft.world.phys.Vec3;

public record SendDeltaMovementS2CPacket(Vec3 deltaMovement) {
}
