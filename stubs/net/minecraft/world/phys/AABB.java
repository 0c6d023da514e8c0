// Stand-in for the game's box.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    public AABB(Vec3 a, Vec3 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }
    public AABB move(Vec3 v) { return new AABB(minX + v.x, minY + v.y, minZ + v.z, maxX + v.x, maxY + v.y, maxZ + v.z); }
    public AABB expandTowards(Vec3 v) {
        return new AABB(Math.min(minX, minX + v.x), Math.min(minY, minY + v.y), Math.min(minZ, minZ + v.z),
                Math.max(maxX, maxX + v.x), Math.max(maxY, maxY + v.y), Math.max(maxZ, maxZ + v.z));
    }
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public boolean contains(Vec3 v) { return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ; }
    /**
     * A segment that starts inside the box yields its start point here, whereas the game's clip
     * returns no hit in that case.
     */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ}, a = {from.x, from.y, from.z}, b = {to.x, to.y, to.z};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            double d = b[i] - a[i];
            if (Math.abs(d) < 1.0E-12) {
                if (a[i] < lo[i] || a[i] > hi[i]) return Optional.empty();
                continue;
            }
            double t1 = (lo[i] - a[i]) / d, t2 = (hi[i] - a[i]) / d;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? Optional.of(from.lerp(to, enter)) : Optional.empty();
    }
}
