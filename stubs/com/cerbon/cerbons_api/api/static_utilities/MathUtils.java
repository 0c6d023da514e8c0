// Stand-in for the helper library's math helpers.
package com.cerbon.cerbons_api.api.static_utilities;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.world.phys.Vec3;

public class MathUtils {
    public static void lineCallback(Vec3 start, Vec3 end, int points, BiConsumer<Vec3, Integer> callback) {
        for (int i = 0; i < points; i++) callback.accept(start.lerp(end, points > 1 ? i / (points - 1.0) : 0), i);
    }
    public static List<Vec3> buildBlockCircle(double radius) {
        List<Vec3> offsets = new ArrayList<>();
        int r = (int) radius;
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++)
                if (dx * dx + dz * dz <= radius * radius) offsets.add(new Vec3(dx, 0, dz));
        return offsets;
    }
}
