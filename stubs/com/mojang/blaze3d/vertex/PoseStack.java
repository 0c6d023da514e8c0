// Stand-in for the game's pose stack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps only a translation, unlike the game's PoseStack, which stacks full pose matrices.
 */
public class PoseStack {
    private final Deque<Vec3> stack = new ArrayDeque<>();
    private Vec3 translation = Vec3.ZERO;
    public void pushPose() { stack.push(translation); }
    public void popPose() { translation = stack.pop(); }
    public void translate(double x, double y, double z) { translation = translation.add(x, y, z); }
    public Vec3 translation() { return translation; }
}
