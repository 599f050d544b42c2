/*
 * Stamps each event with the current wall-clock time in milliseconds and a random int track id.
 */
package com.zennotec.analytics.core.factory.assemble;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

import java.security.SecureRandom;

public class DefaultPropertiesAssemble extends BaseEventAssemble {
    /**
     * One generator per instance; nextInt draws from the full int range, negatives included.
     */
    SecureRandom secureRandom = new SecureRandom();

    @Override
    public void process(HinaEvent event) {
        try {
            event.setTime(System.currentTimeMillis());
            event.setTrackId(secureRandom.nextInt());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
