/*
 * Changes spore ball damage for managed projectiles. A non-zero mode replaces the attribute-based
 * damage with the stored damage. It also swaps both damage sources for ones built by
 * NativePayloads. On the client, mode 2 marks the spore as impacted so it shows its landed look.
 */
package dev.qualador.mixin;

import com.cerbon.bosses_of_mass_destruction.projectile.SporeBallProjectile;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import dev.qualador.casting.ManagedProjectile;
import dev.qualador.casting.NativePayloads;

import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SporeBallProjectile.class, remap = false)
public abstract class SporeDamageMixin {

    /**
     * Runs only in clientTick, so the impacted flag is forced on the client copy whenever mode 2
     * arrives through synced data.
     */
    @Inject(method = "clientTick", at = @At("HEAD"))
    private void qualaDor$landedVisual(CallbackInfo ci) {
        if (((ManagedProjectile) this).qualaDor$mode() == 2) {
            ((SporeBallProjectile) (Object) this).impacted = true;
        }
    }

    /**
     * The wildcard method matches every method of the class that reads an attribute value. For
     * example, a managed spore storing 6.0 deals 6.0 regardless of the owner's attribute.
     */
    @ModifyExpressionValue(method = "*", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/LivingEntity;getAttributeValue(Lnet/minecraft/core/Holder;)D",
            remap = true))
    private double qualaDor$damage(double original) {
        ManagedProjectile state = (ManagedProjectile) this;
        return state.qualaDor$mode() == 0 ? original : state.qualaDor$damage();
    }

    /**
     * The shield-piercing source is replaced by NativePayloads.source with the flag true, while
     * entityHit's thrown source below uses false.
     */
    @ModifyExpressionValue(method = "*", at = @At(value = "INVOKE",
            target = "Lcom/cerbon/bosses_of_mass_destruction/util/BMDUtils;shieldPiercing(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/Entity;)Lnet/minecraft/world/damagesource/DamageSource;",
            remap = false))
    private DamageSource qualaDor$piercing(DamageSource original) {
        return ((ManagedProjectile) this).qualaDor$mode() == 0
                ? original
                : NativePayloads.source((SporeBallProjectile) (Object) this, true);
    }

    /**
     * Only entityHit's thrown damage source is replaced here; mode 0 keeps the original.
     */
    @ModifyExpressionValue(method = "entityHit", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/damagesource/DamageSources;thrown(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/Entity;)Lnet/minecraft/world/damagesource/DamageSource;",
            remap = true))
    private DamageSource qualaDor$source(DamageSource original) {
        return ((ManagedProjectile) this).qualaDor$mode() == 0
                ? original
                : NativePayloads.source((SporeBallProjectile) (Object) this, false);
    }
}
