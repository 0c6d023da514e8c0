// Stand-in for the helper library's timed event.
package com.cerbon.cerbons_api.api.general.event;

import java.util.function.BooleanSupplier;

public class TimedEvent {
    private final Runnable action;
    private final int delay;
    private final BooleanSupplier cancel;
    private int times, age;
    public TimedEvent(Runnable action, int delay, int times, BooleanSupplier cancel) {
        this.action = action;
        this.delay = delay;
        this.times = times;
        this.cancel = cancel;
    }
    boolean tick() {
        if (cancel.getAsBoolean()) return true;
        if (++age < delay) return false;
        action.run();
        return --times <= 0;
    }
}
