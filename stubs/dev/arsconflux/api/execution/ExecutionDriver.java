// Stand-in for the casting framework's execution driver.
package dev.arsconflux.api.execution;

import net.minecraft.world.phys.Vec3;

public interface ExecutionDriver<P> {
    boolean start(ExecutionSession<P> session);
    boolean tick(ExecutionSession<P> session);
    void close(ExecutionSession<P> session, ExecutionSession.EndReason reason);
    default Vec3 incomingDirection() { return null; }
}
