/*
 * Installs the auto-track module: init builds the helper and config server and registers the
 * lifecycle callbacks that feed them, and invokeModuleFunction lets other parts of the SDK call
 * into the module by name. init must run first, because the fields used by the click and config
 * commands are set there. onSdkDisabled resets the stored start time to 0.
 */
package com.zennotec.analytics.autotrack;

import android.app.Application;
import android.view.View;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.autotrack.activity.AutoTrackActivityLifecycleCallbacks;
import com.zennotec.analytics.autotrack.activity.ForegroundActivityLifecycleCallbacks;
import com.zennotec.analytics.autotrack.activity.PageLeaveActivityLifecycleCallbacks;
import com.zennotec.analytics.autotrack.aop.FragmentHookAop;
import com.zennotec.analytics.autotrack.config.AutoTrackConfigServer;
import com.zennotec.analytics.autotrack.fragment.AutoTrackFragmentLifecycleCallbacks;
import com.zennotec.analytics.autotrack.fragment.PageLeaveFragmentLifecycleCallbacks;
import com.zennotec.analytics.common.install.IHinaLib;

import org.json.JSONObject;

public class AutoTrackLib implements IHinaLib {
    AutoTrackHelper mAutoTrackHelper;
    AutoTrackConfigServer mAutoTrackConfigServer;

    @Override
    public void init() {
        // The context is cast to Application below, so init requires the application context.
        mAutoTrackHelper = new AutoTrackHelper();
        mAutoTrackConfigServer = new AutoTrackConfigServer();
        // app 前后台状态
        ((Application) HinaContext.getInstance().getContext()).registerActivityLifecycleCallbacks(new ForegroundActivityLifecycleCallbacks());
        // Activity 生命周期
        ((Application) HinaContext.getInstance().getContext()).registerActivityLifecycleCallbacks(new AutoTrackActivityLifecycleCallbacks(mAutoTrackHelper));
        // Fragment 生命周期
        FragmentHookAop.registerFragmentLifecycleCallbacks(new AutoTrackFragmentLifecycleCallbacks(mAutoTrackHelper));
        // Activity 浏览时长
        if (HinaContext.getInstance().getHinaConfig() == null) {
            // Returning here only skips page-leave tracking; the foreground, activity and fragment
            // callbacks above are already registered even when there is no config.
            return;
        }
        if (!HinaContext.getInstance().getHinaConfig().isTrackPageLeaveEnable()) {
            return;
        }

        PageLeaveActivityLifecycleCallbacks callbacks = new PageLeaveActivityLifecycleCallbacks();
        ((Application) HinaContext.getInstance().getContext()).registerActivityLifecycleCallbacks(callbacks);
        // The page-leave callbacks are also told about uncaught exceptions through this listener.
        AutoTrackExceptionHandler.addExceptionListener(callbacks);

        // Fragment 浏览时长
        if (HinaContext.getInstance().getHinaConfig().isTrackFragmentPageLeaveEnable()) {
            // Fragment page-leave tracking needs both its own flag and the activity page-leave
            // flag checked above.
            PageLeaveFragmentLifecycleCallbacks fragmentCallbacks = new PageLeaveFragmentLifecycleCallbacks();
            FragmentHookAop.registerFragmentLifecycleCallbacks(fragmentCallbacks);
            AutoTrackExceptionHandler.addExceptionListener(fragmentCallbacks);
        }
    }

    @Override
    public <T> T invokeModuleFunction(String methodName, Object... args) {
        // Unknown names, and commands that return nothing, give null. The result is an unchecked
        // cast to whatever type the caller expects, so a wrong expected type fails at the caller.
        // "track_view_screen" needs at least one argument, and "track_view_click" takes an
        // optional second argument as properties.
        switch (methodName) {
            case "track_view_screen":
                AutoTrackAppViewScreen.trackViewScreen(args[0]);
                break;
            case "get_referrer_title":
                return (T) AutoTrackAppViewScreen.getLastScreenTitle();
            case "track_view_click":
                mAutoTrackHelper.trackViewClick((View) args[0], args.length > 1 ? (JSONObject) args[1] : null);
                break;
            case "auto_track_config":
                return (T) mAutoTrackConfigServer.handle(args);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSdkDisabled() {
        AutoTrackDataManager.setAppStartTime(0);
    }

    @Override
    public String getLibDesc() {
        return "自动埋点库";
    }

    @Override
    public String getLibName() {
        return "lib_auto_track";
    }
}
