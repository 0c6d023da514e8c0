/*
 * Lets a managed comet be shot down. When a mode 1 comet is hurt, the carrier spell's resolver
 * fires its effects at the comet's position. Both the carrier and the comet are then discarded.
 * Every managed case reports the damage as handled, so the comet's own hurt logic never runs.
 */
package dev.qualador.mixin;

import com.cerbon.bosses_of_mass_destruction.projectile.comet.CometProjectile;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

import dev.arsconflux.api.glyph.ArsSpellAccess;
import dev.qualador.casting.ManagedProjectile;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CometProjectile.class, remap = false)
public abstract class ManagedCometHurtMixin {

    @Inject(method = "hurt", remap = true, at = @At("HEAD"), cancellable = true)
    private void qualaDor$shootDown(DamageSource source, float amount, CallbackInfoReturnable<Boolean> ci) {
        CometProjectile visual = (CometProjectile) (Object) this;
        ManagedProjectile state = (ManagedProjectile) this;
        // Only comets in managed mode 1 can be shot down
        if (state.qualaDor$mode() != 1) return;
        // While the comet is resolving, further damage is swallowed so it cannot trigger a second
        // resolution.
        if (state.qualaDor$resolving()) { ci.setReturnValue(true); return; }

        // With no server level or no carrier left, the hit is absorbed without any effect.
        if (!(visual.level() instanceof ServerLevel world) || state.confluxTrajectory() == null) {
            ci.setReturnValue(true);
            return;
        }

        EntityProjectileSpell carrier = state.confluxTrajectory();
        SpellResolver resolver = ArsSpellAccess.resolver(carrier);
        // The carrier reference is cleared before resolving, so a hurt call re-entered during
        // resolution sees null and stops at the check above.
        state.qualaDor$trajectory(null);
        try {
            if (resolver != null) {
                // The effect resolves as an upward-facing block hit at the comet's own position
                // and block.
                resolver.onResolveEffect(world, new BlockHitResult(
                        visual.position(), Direction.UP, visual.blockPosition(), false));
            }
        } finally {
            // The finally block discards both entities even if the spell resolution throws.
            carrier.discard();
            visual.discard();
        }

        ci.setReturnValue(true);
    }
}
