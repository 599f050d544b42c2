package com.zennotec.analytics.autotrack.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * Fragment lifecycle hooks keyed by the fragment passed as a plain Object, so one implementation
 * can serve any Fragment class; each method receives the fragment whose callback fired.
 */
public interface IFragmentLifecycleCallbacks {
    /**
     * Called when the Fragment is created.
     */
    void onCreate(Object object);

    /**
     * Called when the Fragment is visible to the user.
     */
    void onStart(Object object);

    /**
     * Called when the hidden state of the Fragment changes.
     * boolean hidden: True if this is now hidden, false if no longer hidden.
     */
    void onHiddenChanged(Object object, boolean hidden);

    /**
     * Called when the Fragment's visibility to the user is set.
     * isVisibleToUser: true if the Fragment is visible to the user.
     */
    void setUserVisibleHint(Object object, boolean isVisibleToUser);

    /**
     * Called when the Fragment is no longer started.
     */
    void onStop(Object object);

    /**
     * Called when the Fragment is visible to the user and actively running.
     */
    void onResume(Object object);

    /**
     * Called when the Fragment is no longer resumed.
     */
    void onPause(Object object);

    /**
     * Called immediately after onCreateView(object) has returned, but before any saved state has been restored in to the view.
     * View: The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * Bundle: If non-null, this Fragment is being re-constructed from a previous saved state as given here.
     */
    void onViewCreated(Object fragment, View v, Bundle savedInstanceState);
}
