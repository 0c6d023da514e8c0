// Stand-in for the helper library's particle helper.
package com.cerbon.cerbons_api.api.static_utilities;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ParticleUtils {
    public static void spawnParticle(ServerLevel level, ParticleOptions particle, Vec3 pos, Vec3 velocity, int count, double speed) {
        level.sendParticles(particle, pos.x, pos.y, pos.z, count, velocity.x, velocity.y, velocity.z, speed);
    }
}
