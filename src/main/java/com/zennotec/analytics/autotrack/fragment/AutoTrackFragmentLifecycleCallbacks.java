/*
 * Receives fragment events relayed by FragmentHookAop. Resume, un-hiding and becoming user-visible
 * all lead to trackFragmentViewScreen. That method rechecks full visibility and the config before
 * asking AutoTrackHelper for the page view. The view-created event writes the fragment's class
 * name onto its root view, where FragmentUtils.getFragmentFromView reads it back when a click is
 * tracked.
 */
package com.zennotec.analytics.autotrack.fragment;

import android.os.Bundle;
import android.view.View;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.autotrack.AutoTrackHelper;
import com.zennotec.analytics.autotrack.utils.FragmentUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.sdk.R;

/**
 * Sends H_AppViewScreen when a fragment becomes visible, for fragment classes the config lets
 * through, and tags the fragment's views with its class name so clicks can be attributed to it.
 */
public class AutoTrackFragmentLifecycleCallbacks implements IFragmentLifecycleCallbacks {
    private final AutoTrackHelper mAutoTrackHelper;

    public AutoTrackFragmentLifecycleCallbacks(AutoTrackHelper autoTrackHelper) {
        this.mAutoTrackHelper = autoTrackHelper;
    }

    @Override
    public void onCreate(Object object) {
    }

    @Override
    public void onStart(Object object) {
    }

    @Override
    public void onHiddenChanged(Object object, boolean hidden) {
        if (!hidden) {
            trackFragmentViewScreen(object);
        }
    }

    @Override
    public void setUserVisibleHint(Object object, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            trackFragmentViewScreen(object);
        }
    }

    @Override
    public void onStop(Object object) {
    }

    @Override
    public void onResume(Object object) {
        trackFragmentViewScreen(object);
    }

    @Override
    public void onPause(Object object) {
    }

    @Override
    public void onViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        try {
            if (fragment != null && view != null) {
                // The tag holds getClass().getName(), the same form findFragment compares against.
                // It is set only on the root view; child views find it by walking up their
                // parents.
                view.setTag(R.id.hina_cloud_tag_view_fragment_name2, fragment.getClass().getName());
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void trackFragmentViewScreen(Object fragment) {
        try {
            // isFragmentVisible also checks parent fragments, so a child of a hidden or paused
            // fragment is not reported even when its own state is visible.
            if (fragment != null && FragmentUtils.isFragmentVisible(fragment)
                    && HinaCloudSDK.getInstance().isFragmentAutoTrackAppViewScreen(fragment.getClass())) {
                mAutoTrackHelper.trackViewScreen(fragment);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
