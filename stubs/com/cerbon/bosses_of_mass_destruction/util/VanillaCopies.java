// Stand-in for the boss mod's render helpers.
package com.cerbon.bosses_of_mass_destruction.util;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class VanillaCopies {
    public static final List<Vec3[]> BEAMS = new ArrayList<>();
    public static Vec3 fromLerpedPosition(Entity entity, double yOffset, float partial) {
        return new Vec3(entity.xo, entity.yo + yOffset, entity.zo).lerp(entity.position().add(0, yOffset, 0), partial);
    }
    public static void renderBeam(LivingEntity actor, Vec3 target, Vec3 prevTarget, float partial, Vec3 color,
                                  PoseStack poses, MultiBufferSource buffers, RenderType type) {
        double eye = actor.getEyeHeight() - 1.7F;
        Vec3 from = poses.translation().add(0, eye, 0);
        Vec3 to = from.add(target.subtract(fromLerpedPosition(actor, eye, partial)));
        BEAMS.add(new Vec3[] {from, to});
        // Only records and prints the end points; the library draws the beam, in the given colour,
        // into the buffers.
        System.out.println("beam drawn from " + from + " to " + to);
    }
}
