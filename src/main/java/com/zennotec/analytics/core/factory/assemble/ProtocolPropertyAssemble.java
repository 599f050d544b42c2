/*
 * Moves three routing fields out of the properties: H_project and H_token become the event's
 * project and token, and H_time becomes its time. For H5 events the values go into the extras map
 * instead. Each key is removed from the properties once handled.
 */
package com.zennotec.analytics.core.factory.assemble;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.TimeUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

import java.util.Date;

public class ProtocolPropertyAssemble extends BaseEventAssemble {
    @Override
    public void process(HinaEvent event) {
        try {
            if (event.getProperties().has("H_project")) {
                if (event.isH5Track()) {
                    event.getExtras().put("project", event.getProperties().optString("H_project"));
                } else {
                    event.setProject(event.getProperties().optString("H_project"));
                }
                event.getProperties().remove("H_project");
            }
            if (event.getProperties().has("H_token")) {
                if (event.isH5Track()) {
                    event.getExtras().put("token", event.getProperties().optString("H_token"));
                } else {
                    event.setToken(event.getProperties().optString("H_token"));
                }
                event.getProperties().remove("H_token");
            }

            if (event.getProperties().has("H_time")) {
                if (event.isH5Track()) {
                    // H5 times arrive as a number. getLong throws on a non-numeric value; the
                    // outer catch then logs it and H_time stays in place.
                    long time = event.getProperties().getLong("H_time");
                    if (TimeUtils.isDateValid(time)) {
                        event.getExtras().put("time", time);
                    }
                } else {
                    // Native events expect the Date that EventTimeAssemble stores. Any other type,
                    // or a date failing isDateValid, keeps the earlier time, but the key is still
                    // removed.
                    Object time = event.getProperties().opt("H_time");
                    if (time instanceof Date && TimeUtils.isDateValid((Date) time)) {
                        event.setTime(((Date) time).getTime());
                    }
                }
                event.getProperties().remove("H_time");
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
