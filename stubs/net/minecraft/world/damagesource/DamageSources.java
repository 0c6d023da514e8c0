// Stand-in for the game's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Each call makes a new damage type here instead of reading it from the damage type registry.
     */
    public DamageSource thrown(Entity projectile, Entity thrower) { return new DamageSource(Holder.direct(new DamageType("thrown")), projectile, thrower); }
    public DamageSource generic() { return new DamageSource(Holder.direct(new DamageType("generic")), null); }
    public DamageSource explosion(Entity direct, Entity causing) { return new DamageSource(Holder.direct(new DamageType("explosion")), direct, causing); }
}
