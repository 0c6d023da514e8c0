// Stand-in for the helper library's capability access.
package com.cerbon.cerbons_api.api.static_utilities;

import java.util.*;
import com.cerbon.cerbons_api.api.general.event.EventScheduler;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class CapabilityUtils {
    private static final Map<Level, EventScheduler> SCHEDULERS = new WeakHashMap<>();
    static {
        NeoForge.EVENT_BUS.addListener(LevelTickEvent.Post.class, e -> {
            EventScheduler scheduler = SCHEDULERS.get(e.getLevel());
            if (scheduler != null) scheduler.updateEvents();
        });
    }
    public static EventScheduler getLevelEventScheduler(Level level) { return SCHEDULERS.computeIfAbsent(level, l -> new EventScheduler()); }
}
