// Stand-in for the boss mod's motion packet.
package com.cerbon.bosses_of_mass_destruction.packet.custom;

import net.minecraft.world.phys.Vec3;

public record SendDeltaMovementS2CPacket(Vec3 deltaMovement) {}
