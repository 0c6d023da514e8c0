// Stand-in for the helper library's particle builder.
package com.cerbon.cerbons_api.api.general.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.phys.Vec3;

public class ClientParticleBuilder {
    public static int built;
    public ClientParticleBuilder(ParticleOptions particle) {
    }
    public ClientParticleBuilder brightness(int brightness) { return this; }
    public ClientParticleBuilder color(Vec3 color) { return this; }
    public ClientParticleBuilder colorVariation(double variation) { return this; }
    /**
     * Only counts calls and spawns no particle, unlike the library's builder, which adds a client
     * particle.
     */
    public void build(Vec3 pos, Vec3 velocity) { built++; }
}
