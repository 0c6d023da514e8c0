// Stand-in for the game's entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final SynchedEntityData entityData;
    private final CompoundTag persistentData = new CompoundTag();
    private int id = IDS.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 motion = Vec3.ZERO;
    private float yRot, xRot;
    private boolean removed;
    private int fireTicks;
    private String team;
    private Component customName;
    public int tickCount;
    public boolean hasImpulse;
    public double xo, yo, zo;
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public SynchedEntityData getEntityData() { return entityData; }
    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    protected void mirror(Entity other) { id = other.id; uuid = other.uuid; }
    /**
     * Without a custom name this falls back to the type id's path, whereas the game uses the
     * entity type's translated description.
     */
    public Component getName() { return customName != null ? customName : Component.literal(type.id().substring(type.id().indexOf(':') + 1)); }
    public void setCustomName(Component name) { customName = name; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 position() { return position; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setPos(Vec3 pos) { position = pos; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public Vec3 getDeltaMovement() { return motion; }
    public void setDeltaMovement(Vec3 motion) { this.motion = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public AABB getBoundingBox() {
        double w = getBbWidth() / 2;
        return new AABB(position.x - w, position.y, position.z - w, position.x + w, position.y + getBbHeight(), position.z + w);
    }
    public float getEyeHeight() { return getBbHeight() * 0.85F; }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean isSpectator() { return false; }
    public void setTeam(String team) { this.team = team; }
    /**
     * Teams are plain strings here, whereas the game compares scoreboard teams.
     */
    public boolean isAlliedTo(Entity other) { return team != null && team.equals(other.team); }
    /**
     * Only moves the position and prints a line, with none of the game's chunk or passenger
     * handling.
     */
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); System.out.println(getName().getString() + " teleported to " + position); }
    /**
     * Empty here, whereas the game dismounts the entity.
     */
    public void stopRiding() {}
    public void resetFallDistance() {}
    public void setRemainingFireTicks(int ticks) { fireTicks = ticks; System.out.println(getName().getString() + " set on fire for " + ticks + " ticks"); }
    public DamageSources damageSources() { return level.damageSources(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean shouldBeSaved() { return !removed; }
    public void tick() { baseTick(); }
    /**
     * Only records the previous position and counts fire down, so burning never deals damage here
     * as it does in the game.
     */
    public void baseTick() {
        xo = position.x;
        yo = position.y;
        zo = position.z;
        if (fireTicks > 0) fireTicks--;
    }
    protected static String format(float value) { return String.format(Locale.ROOT, "%.1f", value); }
}
