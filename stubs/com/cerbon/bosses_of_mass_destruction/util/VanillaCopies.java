// Stand-in for the boss mod's client render helpers: lerped positions and a recorded, printed beam.
package com.cerbon.bosses_of_mass_destruction.util;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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
        System.out.println("beam drawn from " + from + " to " + to);
    }
}
