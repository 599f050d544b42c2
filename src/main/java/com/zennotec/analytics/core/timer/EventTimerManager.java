/*
 * Singleton registry of EventTimer objects keyed by event name. Callers start, pause, resume and
 * end timers and read them back, while the lifecycle hooks move time from a timer's current
 * interval into its banked total. Every method locks the instance, so lifecycle updates and caller
 * updates never interleave.
 */
package com.zennotec.analytics.core.timer;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the running event timers by event name; time spent in the background is not counted.
 */
public class EventTimerManager {
    /**
     * Holds one timer per name; the loops below tolerate null values.
     */
    private final Map<String, EventTimer> mEventTimers = new HashMap<>();

    private static class Holder {
        private static final EventTimerManager INSTANCE = new EventTimerManager();
    }

    public static EventTimerManager getInstance() {
        return Holder.INSTANCE;
    }

    private EventTimerManager() {
    }

    /**
     * A second start under the same name replaces the earlier timer.
     */
    public synchronized void addEventTimer(String eventName, EventTimer eventTimer) {
        mEventTimers.put(eventName, eventTimer);
    }

    /**
     * Pauses or resumes the timer at the given elapsedRealtime; a timer already in that state is
     * left alone.
     */
    public synchronized void updateTimerState(String eventName, long currentTime, boolean isPaused) {
        EventTimer eventTimer = mEventTimers.get(eventName);
        // Comparing states first means a repeated pause or resume reaches setTimerState only once.
        if (eventTimer != null && eventTimer.isPaused() != isPaused) {
            eventTimer.setTimerState(isPaused, currentTime);
        }
    }

    public synchronized void updateEndTime(String eventName, long endTime) {
        // A name with no timer is ignored, as in the other lookups.
        EventTimer eventTimer = mEventTimers.get(eventName);
        if (eventTimer != null) {
            eventTimer.setEndTime(endTime);
        }
    }

    public synchronized EventTimer getEventTimer(String eventName) {
        return mEventTimers.get(eventName);
    }

    public synchronized void clearTimers() {
        mEventTimers.clear();
    }

    /**
     * Running timers restart their current interval when the app comes back to the foreground.
     */
    public synchronized void appBecomeActive() {
        long now = SystemClock.elapsedRealtime();
        for (EventTimer eventTimer : mEventTimers.values()) {
            if (eventTimer != null && !eventTimer.isPaused()) {
                // Example: banked at 12,000 and back in front at 40,000, the start becomes 40,000,
                // so the 28,000 ms spent in the background never enter the total. Paused timers
                // are skipped.
                eventTimer.setStartTime(now);
            }
        }
    }

    /**
     * Running timers bank the interval counted so far when the app goes to the background.
     */
    public synchronized void appEnterBackground() {
        long now = SystemClock.elapsedRealtime();
        for (EventTimer eventTimer : mEventTimers.values()) {
            if (eventTimer != null && !eventTimer.isPaused()) {
                // Example: a timer started at 5,000 with 0 banked banks 7,000 when the app goes to
                // the background at 12,000.
                eventTimer.setEventAccumulatedDuration(eventTimer.getEventAccumulatedDuration() + now - eventTimer.getStartTime());
                // Moving the start to now keeps a second call, made without a foreground in
                // between, from banking the same 7,000 again.
                eventTimer.setStartTime(now);
            }
        }
    }
}
