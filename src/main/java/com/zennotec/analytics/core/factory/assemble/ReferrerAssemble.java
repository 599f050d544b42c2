package com.zennotec.analytics.core.factory.assemble;

import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

public class ReferrerAssemble extends BaseEventAssemble {

    @Override
    public void process(HinaEvent event) {
        try {
            if (event.isTrack() && event.getProperties() != null) {
                String lib = event.getProperties().optString("H_lib");
                // Only applies when H_lib is "Android", so this step must run after preset
                // properties are merged. H_AppViewScreen already carries the previous page's
                // title, which the last title (by now its own) must not replace.
                if ("Android".equals(lib) && !"H_AppViewScreen".equals(event.getEventName())) {
                    String oldReferrerTitle = HinaLibManager.getInstance().getReferrerTitle();
                    if (oldReferrerTitle != null) {
                        event.getProperties().put("H_referrer_title", oldReferrerTitle);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
