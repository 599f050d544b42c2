/*
 * Holds one process-wide Application reference in a lazily created singleton; it stays null until
 * setApplication is called, and each later call replaces it.
 */
package com.zennotec.analytics.common;

import android.app.Application;

/**
 * 保存全局使用的信息变量
 */
public class GlobalApplication {
    private Application application;

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    private GlobalApplication() {
    }

    public static GlobalApplication getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final GlobalApplication INSTANCE = new GlobalApplication();
    }
}
