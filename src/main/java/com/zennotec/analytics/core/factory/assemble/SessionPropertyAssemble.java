/*
 * For track events only, hands the event name, its properties and its time to the shared
 * SessionRelatedManager; other event types skip this step.
 */
package com.zennotec.analytics.core.factory.assemble;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;
import com.zennotec.analytics.core.session.SessionRelatedManager;

public class SessionPropertyAssemble extends BaseEventAssemble {

    @Override
    public void process(HinaEvent event) {
        try {
            if (event.isTrack()) {
                // The time comes from getTime, so it reflects whatever earlier steps set.
                SessionRelatedManager.getInstance().handleEventOfSession(event.getEventName(), event.getProperties(), event.getTime());
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
