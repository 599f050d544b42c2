/*
 * Fills the library description properties. H_lib_method defaults to code. H_lib_detail comes from
 * an existing value, from the screen name of an enabled auto-tracked event, or from a stack frame.
 * The result is written back with setProperties, so a null properties object ends up replaced by
 * the new one made here.
 */
package com.zennotec.analytics.core.factory.assemble;

import android.text.TextUtils;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

import org.json.JSONObject;

public class LibPropertyAssemble extends BaseEventAssemble {
    @Override
    public void process(HinaEvent event) {
        try {
            JSONObject properties = event.getProperties();
            if (properties == null) {
                properties = new JSONObject();
            }
            // A caller-supplied H_lib_method is kept as is.
            if (!properties.has("H_lib_method")) {
                properties.put("H_lib_method", "code");
            }

            String lib = null;
            if (properties.has("H_lib_detail")) {
                lib = properties.optString("H_lib_detail");
            }

            // The screen-name form overrides any caller-supplied H_lib_detail, but only when a
            // config exists, auto tracking is on and this event type is not ignored.
            if (HinaContext.getInstance().getHinaConfig() != null && HinaContext.getInstance().getHinaConfig().isAutoTrackEnabled()) {
                int type = autoTrackEventTypeFromEventName(event.getEventName());
                if (type != 0 &&
                        !HinaContext.getInstance().getHinaConfig().isAutoTrackEventTypeIgnored(type)) {
                    if (properties.has("H_screen_name")) {
                        String fragmentName = properties.getString("H_screen_name");
                        if (!TextUtils.isEmpty(fragmentName)) {
                            // Only the part before the first | is kept, so
                            // "MainActivity|HomeFragment" gives "MainActivity######".
                            String[] screenName = fragmentName.split("\\|");
                            if (screenName.length > 0) {
                                lib = String.format("%s##%s##%s##%s", screenName[0], "", "", "");
                            }
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(lib)) {
                Exception e = new Exception();
                // The trace is captured here, so element 0 describes this process method, written
                // as class##method##file##line.
                StackTraceElement[] stackElements = e.getStackTrace();
                if (stackElements != null && stackElements.length > 1) {
                    StackTraceElement stackElement = stackElements[0];
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(stackElement.getClassName()).append("##").append(stackElement.getMethodName())
                            .append("##").append(stackElement.getFileName()).append("##").append(stackElement.getLineNumber());
                    lib = stringBuilder.toString();
                }
            }

            if (!TextUtils.isEmpty(lib)) {
                properties.put("H_lib_detail", lib);
            }

            event.setProperties(properties);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Maps the four app event names to the distinct powers of two 1, 2, 4 and 8, which are passed
     * to isAutoTrackEventTypeIgnored. Any other name, or an empty one, gives 0, and that skips the
     * screen-name branch.
     */
    static int autoTrackEventTypeFromEventName(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return 0;
        }
        int type = 0;
        switch (eventName) {
            case "H_AppStart":
                type = 1;
                break;
            case "H_AppEnd":
                type = 2;
                break;
            case "H_AppClick":
                type = 4;
                break;
            case "H_AppViewScreen":
                type = 8;
                break;
        }

        return type;
    }
}
