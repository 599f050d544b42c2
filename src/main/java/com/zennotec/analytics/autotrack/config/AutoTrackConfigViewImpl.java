/*
 * Attaches auto-tracking metadata to views by storing values in View tags under SDK resource ids:
 * a custom id, the owning activity, a fragment name, an ignore flag and custom properties. For
 * dialogs the id tag goes onto the dialog window's decor view, including AndroidX AlertDialog
 * objects that are reached only by reflection. It also keeps a list of view classes to exclude
 * from tracking, which is returned by reference.
 */
package com.zennotec.analytics.autotrack.config;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.config.IAutoTrackConfigView;
import com.zennotec.analytics.sdk.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AutoTrackConfigViewImpl implements IAutoTrackConfigView {

    /** 不进行全埋点的 View 类型 */
    protected List<Class<?>> mIgnoredViewTypeList = new ArrayList<>();

    @Override
    public void setViewId(View view, String viewId) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> setViewId to View, id:" + viewId);
        // A null or empty id is ignored, so this method cannot clear an id that is already set.
        if (view != null && !TextUtils.isEmpty(viewId)) {
            view.setTag(R.id.hina_cloud_tag_view_id, viewId);
        }
    }

    @Override
    public void setViewId(Dialog dialog, String viewId) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> setViewId to Dialog, id:" + viewId);
        if (dialog == null) {
            return;
        }

        try {
            // The window can be null, so it is checked before its decor view receives the id tag.
            if (!TextUtils.isEmpty(viewId) && dialog.getWindow() != null) {
                dialog.getWindow().getDecorView().setTag(R.id.hina_cloud_tag_view_id, viewId);
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    /**
     * Accepts any object so AndroidX dialogs, which are not android.app.Dialog, can be tagged
     * without a compile-time dependency on that library.
     */
    @Override
    public void setViewId(Object dialog, String viewId) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> setViewId to Object, id:" + viewId);
        if (dialog == null) {
            return;
        }

        Class<?> dialogCls = null;
        try {
            // If the class is not on the classpath, the exception is swallowed and the null class
            // makes the method return silently below.
            dialogCls = Class.forName("androidx.appcompat.app.AlertDialog");
        } catch (Exception e) {
        }

        if (dialogCls == null) {
            try {
                dialogCls = Class.forName("androidx.appcompat.app.AlertDialog");
            } catch (Exception e) {
            }
        }

        if (dialogCls == null) {
            return;
        }

        try {
            // Objects of any other type are ignored without logging.
            if (!dialogCls.isInstance(dialog)) {
                return;
            }
            if (!TextUtils.isEmpty(viewId)) {
                // getWindow is looked up on the runtime class and called reflectively, since the
                // dialog type is unknown at compile time.
                Method m = dialog.getClass().getMethod("getWindow");
                Window window = (Window) m.invoke(dialog);
                if (window != null) {
                    window.getDecorView().setTag(R.id.hina_cloud_tag_view_id, viewId);
                }
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    @Override
    public void setViewActivity(View view, Activity activity) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> setViewActivity");
        if (view == null || activity == null) {
            return;
        }
        try {
            // The Activity instance itself is stored as the tag value, so the view keeps a
            // reference to it.
            view.setTag(R.id.hina_cloud_tag_view_activity, activity);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> setViewFragmentName");
        if (view == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(fragmentName)) {
                // An empty name leaves any existing fragment-name tag unchanged.
                view.setTag(R.id.hina_cloud_tag_view_fragment_name2, fragmentName);
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    @Override
    public void ignoreView(View view) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> ignoreView");
        if (view != null) {
            // The flag is the string "1", so code reading this tag must compare strings, not
            // booleans.
            view.setTag(R.id.hina_cloud_tag_view_ignored, "1");
        }
    }

    @Override
    public void ignoreView(View view, boolean ignore) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> ignoreView with ignore = " + ignore);
        if (view != null) {
            // Passing false writes "0" rather than removing the tag, which explicitly marks the
            // view as tracked.
            view.setTag(R.id.hina_cloud_tag_view_ignored, ignore ? "1" : "0");
        }
    }

    @Override
    public void setViewProperties(View view, JSONObject property) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> setViewProperties");
        if (view != null && property != null) {
            view.setTag(R.id.hina_cloud_tag_view_properties, property);
        }
    }

    @Override
    public List<Class<?>> getIgnoredViewTypeList() {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> getIgnoredViewTypeList");
        // The live list is returned, so callers that modify it change the ignore configuration
        // directly.
        if (mIgnoredViewTypeList == null) {
            mIgnoredViewTypeList = new ArrayList<>();
        }

        return mIgnoredViewTypeList;
    }

    @Override
    public void ignoreViewType(Class<?> viewType) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> ignoreViewType");
        if (viewType == null) {
            return;
        }
        if (mIgnoredViewTypeList == null) {
            mIgnoredViewTypeList = new ArrayList<>();
        }
        // Adding a type that is already present is a no-op, which keeps the list free of
        // duplicates.
        if (!mIgnoredViewTypeList.contains(viewType)) {
            mIgnoredViewTypeList.add(viewType);
        }
    }
}
