/*
 * Exposes Projectile's protected onHit so other code can deliver a hit result to a projectile
 * directly.
 */
package dev.qualador.mixin;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Projectile.class)
public interface ProjectileHitAccess {

    @Invoker("onHit")
    void qualaDor$hit(HitResult hit);
}
