/*
 * Finds and tests fragments without compiling against any fragment class, by calling methods by
 * name through reflection. getFragmentFromView walks up from a view to the nearest fragment-name
 * tag. It then searches the activity's support manager, then its framework manager, recursing into
 * child managers, for a visible fragment of that class. isFragmentVisible checks resumed, hidden
 * and user-visible-hint state for a fragment and every parent; the page-view callbacks use it too.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.sdk.R;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Fragment helpers that work by reflection, for androidx and framework fragments alike.
 */
public class FragmentUtils {

    /**
     * The visible fragment of the activity whose class name is tagged on the view or one of its
     * parents (hina_cloud_tag_view_fragment_name2); null when none is tagged or found.
     */
    public static Object getFragmentFromView(View view, Activity activity) {
        try {
            String fragmentName = null;
            View current = view;
            // Stops at the first tagged ancestor, so with nested fragments the innermost one wins.
            while (current != null && fragmentName == null) {
                Object tag = current.getTag(R.id.hina_cloud_tag_view_fragment_name2);
                if (tag instanceof String) {
                    fragmentName = (String) tag;
                }
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            }
            if (fragmentName == null || activity == null) {
                return null;
            }
            // The support manager is tried first. Without getSupportFragmentManager the reflection
            // fails, invokeList returns null, and the framework manager is searched instead.
            Object fragment = findFragment(invokeList(activity, "getSupportFragmentManager"), fragmentName);
            if (fragment == null) {
                fragment = findFragment(invokeList(activity, "getFragmentManager"), fragmentName);
            }
            return fragment;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    private static List<?> invokeList(Object owner, String managerMethod) {
        try {
            // Any failure here yields null, whether from a missing method or a result that is not
            // a List, and findFragment treats null as no fragments.
            Object manager = owner.getClass().getMethod(managerMethod).invoke(owner);
            if (manager != null) {
                return (List<?>) manager.getClass().getMethod("getFragments").invoke(manager);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static Object findFragment(List<?> fragments, String fragmentName) {
        if (fragments == null) {
            return null;
        }
        for (Object fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            // A name match alone is not enough. A hidden or paused instance of the same class is
            // skipped, so a visible instance elsewhere in the tree can still be found.
            if (fragmentName.equals(fragment.getClass().getName()) && isFragmentVisible(fragment)) {
                return fragment;
            }
            // Depth-first: a fragment's children are searched before its later siblings.
            Object child = findFragment(invokeList(fragment, "getChildFragmentManager"), fragmentName);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Resumed, not hidden, visible to the user, and so are its parent fragments.
     */
    public static boolean isFragmentVisible(Object fragment) {
        if (fragment == null) {
            return false;
        }
        try {
            Class<?> clazz = fragment.getClass();
            // A missing method falls back to the value that counts as visible (resumed true,
            // hidden false, hint true), so lacking one of them does not reject the fragment.
            if (!(Boolean) callMethod(clazz, fragment, "isResumed", true)
                    || (Boolean) callMethod(clazz, fragment, "isHidden", false)
                    || !(Boolean) callMethod(clazz, fragment, "getUserVisibleHint", true)) {
                return false;
            }
            Object parent = null;
            try {
                // The recursion ends at a fragment whose getParentFragment returns null or cannot
                // be called.
                parent = clazz.getMethod("getParentFragment").invoke(fragment);
            } catch (Exception ignored) {
            }
            return parent == null || isFragmentVisible(parent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }

    private static Object callMethod(Class<?> clazz, Object target, String name, Object defaultValue) {
        try {
            Method method = clazz.getMethod(name);
            Object value = method.invoke(target);
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
