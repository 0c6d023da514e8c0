// Stand-in for the helper library's event scheduler.
package com.cerbon.cerbons_api.api.general.event;

import java.util.*;

public class EventScheduler {
    private final List<TimedEvent> events = new ArrayList<>(), added = new ArrayList<>();
    public void addEvent(TimedEvent event) { added.add(event); }
    public boolean isEmpty() { return events.isEmpty() && added.isEmpty(); }
    public void updateEvents() { events.addAll(added); added.clear(); events.removeIf(TimedEvent::tick); }
}
