/*
 * Bundles a view with its Activity and fragment; the fragment is held as Object, so any fragment
 * type fits.
 */
package com.zennotec.analytics.autotrack;

import android.app.Activity;
import android.view.View;

/**
 * A clicked view together with the Activity and Fragment it belongs to (either may be null).
 */
public class ViewContext {
    public Activity activity;
    public Object fragment;
    public View view;

    /**
     * Leaves activity and fragment null.
     */
    public ViewContext(View view) {
        this.view = view;
    }

    public ViewContext(Activity activity, Object fragment, View view) {
        this.activity = activity;
        this.fragment = fragment;
        this.view = view;
    }
}
