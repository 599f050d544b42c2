/*
 * Holds one process-wide session id and last event time in a lazily created singleton.
 * handleEventOfSession refreshes the session from each event's time and writes the id into that
 * event's properties. Every method locks the instance, so the check-and-replace of the id cannot
 * interleave between threads.
 */
package com.zennotec.analytics.core.session;

import com.zennotec.analytics.HinaConfig;
import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Event sessions: a session ends when no event came for the session timeout, and the next event
 * opens a new session id. Events carry it as H_event_session_id while sessions are enabled.
 */
public class SessionRelatedManager {
    /**
     * Used when the config gives no timeout: 30 minutes.
     */
    private static final long DEFAULT_SESSION_TIMEOUT = 30 * 60 * 1000L;
    /**
     * Null until the first refresh, so getSessionId returns null before any event.
     */
    private String mSessionId;
    private long mLastEventTime;

    private static class Holder {
        private static final SessionRelatedManager INSTANCE = new SessionRelatedManager();
    }

    public static SessionRelatedManager getInstance() {
        return Holder.INSTANCE;
    }

    private SessionRelatedManager() {
    }

    public synchronized void handleEventOfSession(String eventName, JSONObject properties, long eventTime) {
        try {
            HinaConfig config = HinaContext.getInstance().getHinaConfig();
            // When sessions are off or properties is null, the timer is not touched either, so
            // such events neither extend a session nor start one.
            if (config == null || !config.isEnableSession() || properties == null) {
                return;
            }
            refreshSessionByTimer(eventTime);
            properties.put("H_event_session_id", mSessionId);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Starts a new session when there is none yet or the gap since the last event exceeds the
     * timeout (given in seconds by the config), then records eventTime as the last activity.
     */
    public synchronized void refreshSessionByTimer(long eventTime) {
        long timeout = DEFAULT_SESSION_TIMEOUT;
        HinaConfig config = HinaContext.getInstance().getHinaConfig();
        if (config != null && config.getEventSessionTimeout() > 0) {
            timeout = config.getEventSessionTimeout() * 1000L;
        }
        // Math.abs means a clock jump backwards beyond the timeout also opens a session. Example
        // with the default: last event at 0, next at 1,800,000 keeps the id (not greater), next at
        // 1,800,001 gets a new one.
        if (mSessionId == null || Math.abs(eventTime - mLastEventTime) > timeout) {
            mSessionId = UUID.randomUUID().toString();
        }
        // Set on every call, so the timeout counts from the latest event, not from the session
        // start.
        mLastEventTime = eventTime;
    }

    public synchronized String getSessionId() {
        return mSessionId;
    }
}
