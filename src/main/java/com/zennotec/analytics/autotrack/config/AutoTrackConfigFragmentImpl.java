/*
 * Holds the fragment page-view switches the SDK queries: a global flag, an allow set and an ignore
 * set, each set holding class hash codes. isFragmentAutoTrackAppViewScreen checks them in the
 * order flag, ignore set, allow set, so ignoring a class beats enabling it. The flag can only be
 * turned on; nothing here turns it off.
 */
package com.zennotec.analytics.autotrack.config;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.config.IAutoTrackConfigFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment page-view settings; classes are kept by hashCode like the activity settings.
 */
public class AutoTrackConfigFragmentImpl implements IAutoTrackConfigFragment {

    private boolean mTrackFragmentAppViewScreen;
    /**
     * When empty, every fragment class is allowed. Once any class is added, only the added classes
     * are.
     */
    private final Set<Integer> mAutoTrackFragments = new HashSet<>();
    /**
     * Checked before the allow set. A class leaves it only through
     * resumeIgnoredAutoTrackFragment(s).
     */
    private final Set<Integer> mAutoTrackIgnoredFragments = new HashSet<>();

    @Override
    public void trackFragmentAppViewScreen() {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> trackFragmentAppViewScreen");
        mTrackFragmentAppViewScreen = true;
    }

    @Override
    public boolean isTrackFragmentAppViewScreenEnabled() {
        return mTrackFragmentAppViewScreen;
    }

    @Override
    public void enableAutoTrackFragment(Class<?> fragment) {
        if (fragment != null) {
            // Enabling the same class twice has no extra effect, because the set keeps a single
            // code.
            mAutoTrackFragments.add(fragment.hashCode());
        }
    }

    @Override
    public void enableAutoTrackFragments(List<Class<?>> fragmentsList) {
        if (fragmentsList == null) {
            return;
        }
        for (Class<?> fragment : fragmentsList) {
            enableAutoTrackFragment(fragment);
        }
    }

    /**
     * True when fragment tracking is on, the class is not ignored and, if some classes were
     * enabled one by one, it is one of them.
     */
    @Override
    public boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment) {
        if (fragment == null || !mTrackFragmentAppViewScreen) {
            return false;
        }
        int code = fragment.hashCode();
        if (mAutoTrackIgnoredFragments.contains(code)) {
            return false;
        }
        // Example with the flag on: if A is enabled and nothing is ignored, A gives true and B
        // gives false. If nothing is enabled, both give true.
        return mAutoTrackFragments.isEmpty() || mAutoTrackFragments.contains(code);
    }

    @Override
    public void ignoreAutoTrackFragments(List<Class<?>> fragmentsList) {
        if (fragmentsList == null) {
            return;
        }
        for (Class<?> fragment : fragmentsList) {
            ignoreAutoTrackFragment(fragment);
        }
    }

    @Override
    public void ignoreAutoTrackFragment(Class<?> fragment) {
        if (fragment != null) {
            mAutoTrackIgnoredFragments.add(fragment.hashCode());
        }
    }

    @Override
    public void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentsList) {
        if (fragmentsList == null) {
            return;
        }
        for (Class<?> fragment : fragmentsList) {
            resumeIgnoredAutoTrackFragment(fragment);
        }
    }

    @Override
    public void resumeIgnoredAutoTrackFragment(Class<?> fragment) {
        if (fragment != null) {
            mAutoTrackIgnoredFragments.remove(fragment.hashCode());
        }
    }
}
