/*
 * Forwards each fragment auto-track setting through HinaLibManager.reflectInvokeClassMethod. Each
 * call names IAutoTrackConfigFragment, the matching method name, the arguments and an array of
 * their parameter types. Nothing is stored, so every call depends only on what the manager does
 * with the forwarded request.
 */
package com.zennotec.analytics.core.api;

import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.core.config.IAutoTrackConfigFragment;

import java.util.List;

public class AutoTrackConfigFragmentApi implements IAutoTrackConfigFragment {
    @Override
    public void trackFragmentAppViewScreen() {
        // This method takes no arguments, so null is passed for both the argument array and the
        // parameter-type array.
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "trackFragmentAppViewScreen", null, null);
    }

    @Override
    public boolean isTrackFragmentAppViewScreenEnabled() {
        // The reflective result is unboxed to boolean, and a null result would throw
        // NullPointerException.
        return (boolean) HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "isTrackFragmentAppViewScreenEnabled", null, null);
    }

    @Override
    public void enableAutoTrackFragment(Class<?> fragment) {
        Object[] params = new Object[]{fragment};
        // fragment is a Class, so getClass() yields Class.class. A null fragment throws
        // NullPointerException here.
        Class[] clz = new Class[]{fragment.getClass()};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "enableAutoTrackFragment", params, clz);
    }

    @Override
    public void enableAutoTrackFragments(List<Class<?>> fragmentsList) {
        Object[] params = new Object[]{fragmentsList};
        // List.class stands for List<Class<?>> after erasure.
        Class[] clz = new Class[]{List.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "enableAutoTrackFragments", params, clz);
    }

    @Override
    public boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment) {
        Object[] params = new Object[]{fragment};
        Class[] clz = new Class[]{fragment.getClass()};
        // The result is unboxed in the same way as in isTrackFragmentAppViewScreenEnabled.
        return (boolean) HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "isFragmentAutoTrackAppViewScreen", params, clz);
    }

    @Override
    public void ignoreAutoTrackFragments(List<Class<?>> fragmentsList) {
        Object[] params = new Object[]{fragmentsList};
        Class[] clz = new Class[]{List.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "ignoreAutoTrackFragments", params, clz);
    }

    @Override
    public void ignoreAutoTrackFragment(Class<?> fragment) {
        Object[] params = new Object[]{fragment};
        Class[] clz = new Class[]{fragment.getClass()};
        // The parameter types are built the same way as in enableAutoTrackFragment.
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "ignoreAutoTrackFragment", params, clz);
    }

    @Override
    public void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentsList) {
        Object[] params = new Object[]{fragmentsList};
        Class[] clz = new Class[]{List.class};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "resumeIgnoredAutoTrackFragments", params, clz);
    }

    @Override
    public void resumeIgnoredAutoTrackFragment(Class<?> fragment) {
        Object[] params = new Object[]{fragment};
        Class[] clz = new Class[]{fragment.getClass()};
        HinaLibManager.getInstance().reflectInvokeClassMethod(IAutoTrackConfigFragment.class, "resumeIgnoredAutoTrackFragment", params, clz);
    }
}
