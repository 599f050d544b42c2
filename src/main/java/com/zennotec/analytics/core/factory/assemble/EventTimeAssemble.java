/*
 * For H_AppStart and H_AppEnd only, turns an optional event_time property into a Date stored as
 * H_time, falling back to the current time; other events pass untouched. ProtocolPropertyAssemble
 * reads a Date in H_time and moves it into the event's time.
 */
package com.zennotec.analytics.core.factory.assemble;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

import java.util.Date;

import org.json.JSONObject;

public class EventTimeAssemble extends BaseEventAssemble {
    @Override
    public void process(HinaEvent event) {
        try {
            boolean isLoadingTimeEvent = false;
            if ("H_AppStart".equals(event.getEventName()) ||
                    "H_AppEnd".equals(event.getEventName())) {
                isLoadingTimeEvent = true;
            }
            if (!isLoadingTimeEvent) {
                return;
            }

            JSONObject properties = event.getProperties();
            long curTime = System.currentTimeMillis();

            // With null properties nothing is written, even for the two app events.
            if (properties != null) {
                if ("H_AppEnd".equals(event.getEventName())) {
                    long eventTime = properties.optLong("event_time");
                    // An end time of 2000 or less keeps the current time; this includes the 0 that
                    // optLong returns for a missing key, and a value of 1500 is ignored too.
                    if (eventTime > 2 * 1000) {
                        curTime = eventTime;
                    }
                    // event_time is removed in both branches, so it is not sent on as a property.
                    properties.remove("event_time");
                } else if ("H_AppStart".equals(event.getEventName())) {
                    long eventTime = properties.optLong("event_time");
                    if (eventTime > 0) {
                        curTime = eventTime;
                    }
                    properties.remove("event_time");
                }
                Date date = new Date(curTime);
                properties.put("H_time", date);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
