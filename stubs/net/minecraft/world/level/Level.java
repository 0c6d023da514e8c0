// Stand-in for the game's level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.parse("dimension")), ResourceLocation.parse("overworld"));
    public final boolean isClientSide;
    public final Random random = new Random();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final WorldBorder border = new WorldBorder();
    protected Level(boolean clientSide) { isClientSide = clientSide; }
    public abstract long getGameTime();
    public abstract MinecraftServer getServer();
    public abstract RegistryAccess registryAccess();
    public abstract List<Entity> getAllEntities();
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public DamageSources damageSources() { return new DamageSources(); }
    public WorldBorder getWorldBorder() { return border; }
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    /**
     * Only a fixed area of 256 by 256 blocks counts as loaded here, whereas the game checks which
     * chunks are actually loaded.
     */
    public boolean hasChunkAt(BlockPos pos) { return pos.getX() >= -128 && pos.getX() < 128 && pos.getZ() >= -128 && pos.getZ() < 128; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Flags are ignored, so no neighbour updates or client syncing happen as they do in the game.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!hasChunkAt(pos)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        return true;
    }
    public abstract boolean addFreshEntity(Entity entity);
    public Entity getEntity(int id) { return getAllEntities().stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : getAllEntities())
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) found.add(e);
        return found;
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return getEntities(null, box, e -> type.isInstance(e) && filter.test(type.cast(e))).stream().map(type::cast).toList();
    }
    /**
     * The entity is ignored and only whole solid blocks count, unlike the game's shape-based
     * collision check.
     */
    public boolean noCollision(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (getBlockState(new BlockPos(x, y, z)).isSolid()) return false;
        return true;
    }
    /**
     * Samples points every 1/20 block and always reports the top face, whereas the game steps
     * block by block through real shapes and reports the face that was hit.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        int steps = (int) Math.ceil(from.distanceTo(to) * 20);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = steps == 0 ? from : from.lerp(to, (double) i / steps);
            BlockPos pos = BlockPos.containing(point);
            if (getBlockState(pos).isSolid()) return new BlockHitResult(point, Direction.UP, pos, false);
        }
        return BlockHitResult.miss(to);
    }
    /**
     * Prints a line instead of sending the sound to players.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.getLocation() + " at " + new Vec3(x, y, z));
    }
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, sound, source, volume, pitch);
    }
    /**
     * Damage depends on distance only, with no exposure rays, knockback, fire or drops as in the
     * game.
     */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        int broken = 0;
        if (interaction != ExplosionInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            for (int dx = -r; dx <= r; dx++)
                for (int dy = -r; dy <= r; dy++)
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos pos = BlockPos.containing(center).offset(dx, dy, dz);
                        if (Vec3.atCenterOf(pos).distanceTo(center) <= radius && getBlockState(pos).isSolid() && blocks.remove(pos) != null) broken++;
                    }
        }
        System.out.println(String.format(Locale.ROOT, "explosion at %s power %.1f, %d blocks broken", center, radius, broken));
        double reach = radius * 2;
        for (LivingEntity target : getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(reach), LivingEntity::isAlive)) {
            double impact = 1 - target.position().distanceTo(center) / reach;
            if (impact > 0) target.hurt(damageSources().explosion(source, source), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
        }
    }
    public enum ExplosionInteraction { NONE, MOB }
}
