// Stand-in for the loader's render stage event.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final float partialTick;
    private final PoseStack poseStack = new PoseStack();
    public RenderLevelStageEvent(Stage stage, float partialTick) { this.stage = stage; this.partialTick = partialTick; }
    public Stage getStage() { return stage; }
    public DeltaTracker getPartialTick() { return paused -> partialTick; }
    /**
     * Every box counts as visible, unlike the game's frustum, which culls boxes outside the view.
     */
    public Frustum getFrustum() { return box -> true; }
    public Camera getCamera() { return () -> Vec3.ZERO; }
    public PoseStack getPoseStack() { return poseStack; }
    public enum Stage { AFTER_PARTICLES }
    public interface DeltaTracker { float getGameTimeDeltaPartialTick(boolean runsNormally); }
    public interface Frustum { boolean isVisible(AABB box); }
    public interface Camera { Vec3 getPosition(); }
}
