/*
 * Tracks the current foreground page from activity lifecycle callbacks: a weak reference to the
 * latest created or resumed activity, the screen name of the latest top-level fragment, and the
 * hash code of the foreground root decor view. The callbacks are meant to run in lifecycle order:
 * create and pause clear the hash to -1, resume sets it, and getCurrentRootWindowsHashCode refills
 * it lazily while it is still -1.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zennotec.analytics.common.utils.LogUtils;

import java.lang.ref.WeakReference;

public class ForegroundPageUtils {
    private static final String TAG = "ForegroundPageUtils";

    private static class Holder {
        /**
         * Built once, on the first getInstance call, through class initialization of the holder.
         */
        private static final ForegroundPageUtils INSTANCE = new ForegroundPageUtils();
    }

    public static ForegroundPageUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Weak so that tracking never keeps a finished activity alive; get() may return null once the
     * activity is collected.
     */
    private WeakReference<Activity> mForeGroundActivityWeak = null;
    private String mCurrentFragmentName = null;
    private int mCurrentRootWindowsHashCode = -1;


    private ForegroundPageUtils() {
    }


    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            setForegroundActivity(activity);
            // Embedded child activities leave the hash alone so they don't clear the parent
            // window's value.
            if (!activity.isChild()) {
                mCurrentRootWindowsHashCode = -1;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void onActivityResumed(Activity activity) {
        setForegroundActivity(activity);
        View mCurrentRootView = null;
        try {
            Window mWindow = activity.getWindow();
            if (mWindow != null) {
                mCurrentRootView = mWindow.getDecorView();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        // Only a top-level activity whose decor view was found overwrites the hash; otherwise the
        // previous value stays.
        if (!activity.isChild() && mCurrentRootView != null) {
            mCurrentRootWindowsHashCode = mCurrentRootView.hashCode();
        }
    }

    public void onActivityPaused(Activity activity) {
        if (!activity.isChild()) {
            mCurrentRootWindowsHashCode = -1;
        }
    }

    public Activity getForegroundActivity() {
        if (mForeGroundActivityWeak != null) {
            return mForeGroundActivityWeak.get();
        }
        return null;
    }

    private void setForegroundActivity(Activity activity) {
        mForeGroundActivityWeak = new WeakReference<>(activity);
    }

    public void setFragmentScreenName(Object fragment, String screenName) {
        try {
            // Any failure, including a null fragment or a class without a public
            // getParentFragment, is logged and leaves the stored name unchanged.
            Object mParentFragment = fragment.getClass().getMethod("getParentFragment").invoke(fragment);
            if (mParentFragment == null) {
                mCurrentFragmentName = screenName;
                LogUtils.i(TAG, "setFragmentScreenName | " + screenName + " is not nested fragment and set");
            } else {
                LogUtils.i(TAG, "setFragmentScreenName | " + screenName + " is nested fragment and ignored");
            }
        }
        catch (Exception e){
            LogUtils.printStackTrace(e);
        }
    }

    public String getFragmentScreenName() {
        return mCurrentFragmentName;
    }

    public int getCurrentRootWindowsHashCode() {
        // Lazy refill: after a pause the value is -1; if the foreground activity's window is still
        // active, its decor view hash is stored and returned, otherwise -1 is returned.
        if (mCurrentRootWindowsHashCode == -1 && mForeGroundActivityWeak != null && mForeGroundActivityWeak.get() != null) {
            Activity activity = mForeGroundActivityWeak.get();
            if (activity != null) {
                Window mWindow = activity.getWindow();
                if (mWindow != null && mWindow.isActive()) {
                    View mCurrentRootView = mWindow.getDecorView();
                    mCurrentRootWindowsHashCode = mCurrentRootView.hashCode();
                }
            }
        }

        return mCurrentRootWindowsHashCode;
    }
}
