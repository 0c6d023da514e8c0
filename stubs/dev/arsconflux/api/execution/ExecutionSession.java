// Stand-in for the casting framework's execution session.
package dev.arsconflux.api.execution;

import java.util.UUID;
import java.util.function.*;
import dev.arsconflux.api.context.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.*;

public final class ExecutionSession<P> {
    public enum EndReason { COMPLETED, EXPIRED, DISABLED, DENIED, REFUSED }
    private final UUID id = UUID.randomUUID();
    private final ServerLevel world;
    private final CastContext context;
    private final P parameters;
    private final int lifetime;
    private final ExecutionDriver<P> driver;
    private final Consumer<HitResult> impact;
    private final BooleanSupplier enabled;
    private Function<BooleanSupplier, Boolean> trigger;
    private boolean repeated;
    private int activations, age;
    private EndReason ended;
    public ExecutionSession(ServerLevel world, CastContext context, P parameters, int lifetime, ExecutionDriver<P> driver,
                            Consumer<HitResult> impact, BooleanSupplier enabled, ExecutionScope scope) {
        this.world = world; this.context = context; this.parameters = parameters; this.lifetime = lifetime;
        this.driver = driver; this.impact = impact; this.enabled = enabled;
    }
    public ExecutionSession<P> billing(Function<BooleanSupplier, Boolean> trigger, boolean repeated) {
        this.trigger = trigger; this.repeated = repeated;
        return this;
    }
    public UUID id() { return id; }
    public ServerLevel world() { return world; }
    public P parameters() { return parameters; }
    public LivingEntity caster() { return context.caster(); }
    public CastContext context() { Vec3 direction = driver.incomingDirection(); return direction == null ? context : context.withIncomingDirection(direction); }
    public boolean activate(BooleanSupplier action) {
        if (ended != null || trigger != null && activations > 0 && !repeated) return false;
        boolean done = trigger == null ? action.getAsBoolean() : trigger.apply(action);
        if (done) activations++;
        return done;
    }
    public void impact(HitResult hit) { CastContexts.during(context().withTarget(hit), () -> impact.accept(hit)); }
    public void finish(EndReason reason) {
        if (ended != null) return;
        ended = reason;
        ExecutionSessions.ACTIVE.remove(this);
        driver.close(this, reason);
    }
    boolean begin() {
        if (ended == null && !enabled.getAsBoolean()) finish(EndReason.DISABLED);
        if (ended == null && !driver.start(this)) finish(EndReason.REFUSED);
        return ended == null && ExecutionSessions.ACTIVE.add(this);
    }
    void step() {
        if (ended != null) return;
        if (!enabled.getAsBoolean()) finish(EndReason.DISABLED);
        else if (++age >= lifetime) finish(EndReason.EXPIRED);
        else if (driver.tick(this)) finish(EndReason.COMPLETED);
    }
}
