/*
 * Forwards each activity auto-track setting to HinaLibManager.reflectInvokeClassMethod. Each call
 * passes the IAutoTrackConfigActivity interface, the same method name, the arguments and their
 * parameter types. No state is kept here, and each call fetches the manager singleton again.
 */
package com.zennotec.analytics.core.api;

import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.core.config.IAutoTrackConfigActivity;

import java.util.List;

public class AutoTrackConfigActivityApi implements IAutoTrackConfigActivity {

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
        Object[] params = new Object[]{activitiesList};
        // List.class is the erased type of List<Class<?>>, so one parameter type covers any list
        // element type.
        Class[] clz = new Class[]{List.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigActivity.class, "ignoreAutoTrackActivities", params, clz);
    }

    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {
        Object[] params = new Object[]{activitiesList};
        Class[] clz = new Class[]{List.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigActivity.class, "resumeAutoTrackActivities", params, clz);
    }

    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {

        Object[] params = new Object[]{activity};
        // activity is itself a Class object, so activity.getClass() gives Class.class, the erased
        // parameter type. A null activity throws NullPointerException here, before anything is
        // forwarded.
        Class[] clz = new Class[]{activity.getClass()};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigActivity.class, "ignoreAutoTrackActivity", params, clz);
    }

    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {
        Object[] params = new Object[]{activity};
        Class[] clz = new Class[]{activity.getClass()};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigActivity.class, "resumeAutoTrackActivity", params, clz);
    }

    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        Object[] params = new Object[]{activity};
        Class[] clz = new Class[]{activity.getClass()};
        // The Object result is cast and unboxed to boolean, so a null result would throw
        // NullPointerException.
        return (boolean) HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigActivity.class, "isActivityAutoTrackAppViewScreenIgnored", params, clz);
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        Object[] params = new Object[]{activity};
        Class[] clz = new Class[]{activity.getClass()};
        return (boolean) HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigActivity.class, "isActivityAutoTrackAppClickIgnored", params, clz);
    }
}
