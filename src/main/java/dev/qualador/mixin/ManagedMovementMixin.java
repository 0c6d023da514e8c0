/*
 * Replaces ThrowableProjectile's tick for managed projectiles in mode 1 or 2, running only
 * baseTick and skipping the vanilla motion and collision. On the client, a mode 1 projectile steps
 * along its delta movement and turns toward it. A mode 2 projectile is removed after 100 ticks.
 */
package dev.qualador.mixin;

import dev.qualador.casting.ManagedProjectile;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.ThrowableProjectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrowableProjectile.class)
public abstract class ManagedMovementMixin {

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void qualaDor$movement(CallbackInfo ci) {
        // Mode 0 keeps the projectile's own tick
        if (!((Object) this instanceof ManagedProjectile state) || state.qualaDor$mode() == 0) {
            return;
        }

        Projectile projectile = (Projectile) (Object) this;
        projectile.baseTick();

        // The client copy in mode 1 moves by its synced velocity each tick and eases its rotation
        // toward it at a rate of 0.2.
        if (projectile.level().isClientSide && state.qualaDor$mode() == 1) {
            projectile.setPos(projectile.position().add(projectile.getDeltaMovement()));
            ProjectileUtil.rotateTowardsMovement(projectile, 0.2f);
        }

        // A mode 2 projectile lives at most 100 ticks, which is five seconds at 20 ticks per
        // second.
        if (state.qualaDor$mode() == 2 && projectile.tickCount > 100) {
            projectile.discard();
        }

        ci.cancel();
    }
}
