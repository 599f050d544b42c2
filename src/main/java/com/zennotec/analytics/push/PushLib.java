/*
 * Entry point of the push module: init registers a PushActivityLifecycleCallbacks on the
 * Application, but only when the shared config exists and push auto-tracking is on. The other
 * methods report the name "lib_push" and return null.
 */
package com.zennotec.analytics.push;

import android.app.Application;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.install.IHinaLib;

/**
 * 推送模块的入口类
 *
 */
public class PushLib implements IHinaLib {
    @Override
    public void init() {
        // The cast assumes the shared context is the Application instance.
        if (HinaContext.getInstance().getHinaConfig() != null && HinaContext.getInstance().getHinaConfig().isAutoTrackPushEnable()) {
            ((Application)HinaContext.getInstance().getContext()).registerActivityLifecycleCallbacks(new PushActivityLifecycleCallbacks());
        }
    }

    @Override
    public String getLibName() {
        return "lib_push";
    }

    @Override
    public String getLibDesc() {
        return null;
    }

    @Override
    public <T> T invokeModuleFunction(String funName, Object... args) {
        return null;
    }
}
