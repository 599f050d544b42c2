/*
 * Helpers that tab-click tracking uses to turn a tab into a view, a page context and a text.
 * TabHost tabs are found by searching the decor view of the foreground activity, which comes from
 * ForegroundPageUtils. TabLayout tabs and layouts are handled as plain Objects through reflection,
 * so no TabLayout type is referenced at compile time.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.zennotec.analytics.autotrack.ViewContext;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.ReflectUtil;

/**
 * Finds the views behind TabHost and TabLayout tabs.
 */
public class AutoTrackViewUtils {

    /**
     * The indicator view of the TabHost tab with this tag in the foreground activity.
     */
    public static View getTabView(String tabName) {
        try {
            Activity activity = ForegroundPageUtils.getInstance().getForegroundActivity();
            if (activity == null || activity.getWindow() == null || TextUtils.isEmpty(tabName)) {
                return null;
            }
            TabHost tabHost = findTabHost(activity.getWindow().getDecorView());
            // Only the currently selected tab can match; any other tab name gives null. Only the
            // first TabHost found is checked.
            if (tabHost != null && tabName.equals(tabHost.getCurrentTabTag())) {
                return tabHost.getCurrentTabView();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    private static TabHost findTabHost(View view) {
        // Depth-first search with children in index order. The first TabHost met wins, and that
        // can be the root itself.
        if (view instanceof TabHost) {
            return (TabHost) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TabHost tabHost = findTabHost(group.getChildAt(i));
                if (tabHost != null) {
                    return tabHost;
                }
            }
        }
        return null;
    }

    /**
     * The view of a TabLayout tab.
     */
    public static View getTabLayout(Object tab) {
        if (tab == null) {
            return null;
        }
        // Reads the tab's field named "view" by reflection. The result is null if that field is
        // missing or does not hold a View.
        Object view = ReflectUtil.findField(tab.getClass(), tab, "view");
        return view instanceof View ? (View) view : null;
    }

    /**
     * Activity and fragment of the TabLayout, with the tab's view as the clicked view; null when
     * tabLayout is not a view.
     */
    public static ViewContext getTabLayoutContext(Object tabLayout, View clickView) {
        if (!(tabLayout instanceof View)) {
            return null;
        }
        View layout = (View) tabLayout;
        // Activity and fragment are resolved from the layout view; the tab's view only becomes the
        // clicked view.
        Activity activity = ActivityUtils.getActivityOfView(layout.getContext(), layout);
        Object fragment = FragmentUtils.getFragmentFromView(layout, activity);
        return new ViewContext(activity, fragment, clickView);
    }

    /**
     * Text of the tab's custom view when it has some, else the tab's own text.
     */
    public static String getTabLayoutText(View customView, Object tab) {
        String text = null;
        if (customView instanceof ViewGroup) {
            // As in AopUtils.injectClickInfo, the last character of the joined child text, a
            // trailing separator, is dropped.
            text = ViewUtils.traverseView(new StringBuilder(), (ViewGroup) customView);
            if (!TextUtils.isEmpty(text)) {
                text = text.substring(0, text.length() - 1);
            }
        } else if (customView != null) {
            text = ViewUtils.getViewContent(customView);
        }
        if (TextUtils.isEmpty(text) && tab != null) {
            try {
                // Falls back to the tab's public getText() by reflection. If that call fails, text
                // keeps whatever the custom view gave.
                Object tabText = tab.getClass().getMethod("getText").invoke(tab);
                text = tabText == null ? null : tabText.toString();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return text;
    }
}
