// Stand-in for the casting framework's session runner.
package dev.arsconflux.api.execution;

import java.util.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class ExecutionSessions {
    static final List<ExecutionSession<?>> ACTIVE = new ArrayList<>();
    static {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> List.copyOf(ACTIVE).forEach(ExecutionSession::step));
    }
    public static boolean start(ExecutionSession<?> session) { return session.begin(); }
    public static int active() { return ACTIVE.size(); }
}
