/*
 * Forwards view-level auto-track settings, such as custom ids, owning activity or fragment, ignore
 * flags and extra properties, through HinaLibManager.reflectInvokeClassMethod. Each call names
 * IAutoTrackConfigView and the matching method. The declared parameter-type array is what
 * separates overloads that share a name, such as the three forms of setViewId and the two forms of
 * ignoreView.
 */
package com.zennotec.analytics.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.core.config.IAutoTrackConfigView;

import java.util.List;

import org.json.JSONObject;

public class AutoTrackConfigViewApi implements IAutoTrackConfigView {
    @Override
    public void setViewId(View view, String viewId) {
        Object[] params = new Object[]{view, viewId};
        // View.class is declared even if a View subclass is passed, so the lookup always names the
        // View overload.
        Class[] clz = new Class[]{View.class, String.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "setViewId", params, clz);
    }

    @Override
    public void setViewId(Dialog dialog, String viewId) {
        Object[] params = new Object[]{dialog, viewId};
        // Dialog.class keeps this request distinct from the View and Object forms of setViewId.
        Class[] clz = new Class[]{Dialog.class, String.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "setViewId", params, clz);
    }

    @Override
    public void setViewId(Object itemViewOwner, String viewId) {
        Object[] params = new Object[]{itemViewOwner, viewId};
        // Object.class is sent whatever the runtime type of itemViewOwner is, so this always names
        // the Object overload.
        Class[] clz = new Class[]{Object.class, String.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "setViewId", params, clz);
    }

    @Override
    public void setViewActivity(View view, Activity activity) {
        Object[] params = new Object[]{view, activity};
        Class[] clz = new Class[]{View.class, Activity.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "setViewActivity", params, clz);
    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {
        Object[] params = new Object[]{view, fragmentName};
        Class[] clz = new Class[]{View.class, String.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "setViewFragmentName", params, clz);
    }

    @Override
    public void ignoreView(View view) {
        Object[] params = new Object[]{view};
        Class[] clz = new Class[]{View.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "ignoreView", params, clz);
    }

    @Override
    public void ignoreView(View view, boolean ignore) {
        // ignore is autoboxed into the Object array, while boolean.class names the primitive
        // parameter, which tells it apart from the one-argument ignoreView.
        Object[] params = new Object[]{view, ignore};
        Class[] clz = new Class[]{View.class, boolean.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "ignoreView", params, clz);
    }

    @Override
    public void setViewProperties(View view, JSONObject properties) {
        Object[] params = new Object[]{view, properties};
        // JSONObject.class is the declared type, regardless of the properties value.
        Class[] clz = new Class[]{View.class, JSONObject.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "setViewProperties", params, clz);
    }

    @Override
    public List<Class<?>> getIgnoredViewTypeList() {
        // There are no arguments, so both arrays are null. The result is cast unchecked to a list
        // of classes.
        return (List<Class<?>>) HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "getIgnoredViewTypeList", null, null);
    }

    @Override
    public void ignoreViewType(Class<?> viewType) {
        Object[] params = new Object[]{viewType};
        // viewType is a Class, so getClass() gives Class.class. A null viewType throws
        // NullPointerException here.
        Class[] clz = new Class[]{viewType.getClass()};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigView.class, "ignoreViewType", params, clz);
    }
}
