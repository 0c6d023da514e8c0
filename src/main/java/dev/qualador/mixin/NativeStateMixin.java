/*
 * Adds the ManagedProjectile state to thrown projectiles from Bosses of Mass Destruction. A synced
 * integer mode marks the projectile as native (0) or managed (non-zero), and clients read it for
 * movement and visuals. Damage, carrier reference and the resolving flag are plain fields on the
 * instance and are not synced. Mode 0 keeps the projectile's normal behaviour everywhere. Managed
 * projectiles are excluded from saving.
 */
package dev.qualador.mixin;

import com.cerbon.bosses_of_mass_destruction.projectile.BaseThrownItemProjectile;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;

import dev.qualador.casting.ManagedProjectile;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = BaseThrownItemProjectile.class, remap = false)
public abstract class NativeStateMixin extends ThrowableItemProjectile implements ManagedProjectile {

    /**
     * The accessor is defined on BaseThrownItemProjectile, so every subclass shares one synced
     * slot.
     */
    @Unique
    private static final EntityDataAccessor<Integer> qualaDor$MODE = SynchedEntityData.defineId(
            BaseThrownItemProjectile.class, EntityDataSerializers.INT);
    /**
     * Holds the damage the spore mixin uses in place of the attribute value whenever the mode is
     * non-zero.
     */
    @Unique
    private float qualaDor$damage;
    /**
     * The spell carrier this projectile stands in for; the comet hurt mixin clears it before
     * resolving.
     */
    @Unique
    private EntityProjectileSpell qualaDor$trajectory;
    @Unique
    private boolean qualaDor$resolving;

    protected NativeStateMixin(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The default of 0 means every new projectile starts unmanaged.
        builder.define(qualaDor$MODE, 0);
    }

    @Override
    public boolean shouldBeSaved() {
        // Managed projectiles are never written to disk, since nothing here stores their carrier,
        // damage or flag.
        return qualaDor$mode() == 0 && super.shouldBeSaved();
    }

    @Override
    public int qualaDor$mode() {
        return getEntityData().get(qualaDor$MODE);
    }

    @Override
    public void qualaDor$mode(int value) {
        // Setting the value through entity data sends the change to clients.
        getEntityData().set(qualaDor$MODE, value);
    }

    @Override
    public float qualaDor$damage() {
        return qualaDor$damage;
    }

    @Override
    public void qualaDor$damage(float damage) {
        qualaDor$damage = damage;
    }

    @Override
    public EntityProjectileSpell confluxTrajectory() {
        return qualaDor$trajectory;
    }

    @Override
    public void qualaDor$trajectory(EntityProjectileSpell carrier) {
        qualaDor$trajectory = carrier;
    }

    @Override
    public boolean qualaDor$resolving() {
        return qualaDor$resolving;
    }

    @Override
    public void qualaDor$resolving(boolean resolving) {
        qualaDor$resolving = resolving;
    }
}
