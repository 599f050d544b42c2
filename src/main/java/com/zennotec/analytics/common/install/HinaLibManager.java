/*
 * Loads pluggable libs through ServiceLoader, keys each by the name it reports, and routes calls
 * to them by lib name and method name. installLibs must run first; until then every lookup misses
 * and invokeModuleFunction returns null. A disable flag short-circuits all routed calls, while the
 * enabled and disabled callbacks still reach every registered lib. The remaining methods wrap
 * common store and auto-track calls, turning null results into defaults where they can.
 */
package com.zennotec.analytics.common.install;

import com.zennotec.analytics.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * 用于加载三方扩展模块的管理
 */
public class HinaLibManager {
    /**
     * Filled only by installLibs; a later lib that reports the same name replaces the earlier one.
     */
    private final Map<String, IHinaLib> mLibMap=new HashMap<>();
    /**
     * When true, invokeModuleFunction returns null for every call; the enabled and disabled
     * broadcasts ignore it.
     */
    private boolean mDisableLib;
    private HinaLibManager() {
    }

    public static HinaLibManager getInstance() {
        return Holder.INSTANCE;
    }
    public void installLibs(){
        try {
            final ServiceLoader<IHinaLib> hinaLibServiceLoader=ServiceLoader.load(IHinaLib.class);
            // init runs before registration, so a lib is ready as soon as getLib can find it; an
            // exception from one lib ends the loop, leaving any later libs unregistered.
            for (IHinaLib hinaLib:hinaLibServiceLoader){
                if(null!=hinaLib){
                    hinaLib.init();
                    mLibMap.put(hinaLib.getLibName(),hinaLib);

                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
    public IHinaLib getLib(String libName){
        return mLibMap.get(libName);
    }

    public <T> T invokeModuleFunction(String libName, String moduleMethodName, Object... args) {
        try {
            // A null result can mean disabled libs, an unknown lib name, a thrown exception or a
            // null from the lib itself; callers cannot tell these apart.
            if(mDisableLib){
                return null;
            }
            final IHinaLib lib=getLib(libName);
            if(null!=lib){
                return lib.invokeModuleFunction(moduleMethodName, args);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    public void onSdkDisabled() {
        try {
            for (IHinaLib hinaLibItem:mLibMap.values()){
                if(null!=hinaLibItem){
                    hinaLibItem.onSdkDisabled();
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
    public void onSdkEnabled(){
        try {
            for (IHinaLib hinaLibItem:mLibMap.values()){
                if(null!=hinaLibItem){
                    hinaLibItem.onSdkEnabled();
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
    /**
     * 禁用所有的 lib
     */
    public void disableLib() {
        mDisableLib=true;
    }

    public void enableLib() {
        mDisableLib=false;
    }

    public <T> void putKv(String key, T value) {
        HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.Store.LIB_NAME, HinaLibConstants.Store.METHOD_KV_PUT, key, value);
    }
    public <T> T getKv(String key, T defaultValue) {
        // A null from the store, including when it is not installed or libs are disabled, falls
        // back to defaultValue; the cast is unchecked, so a stored value of another type fails
        // only where the caller uses it.
        final Object value = HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.Store.LIB_NAME, HinaLibConstants.Store.METHOD_KV_GET, key, defaultValue);
        if (value != null) {
            return (T) value;
        }
        return defaultValue;
    }

    public void removeKv(String key) {
        HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.Store.LIB_NAME, HinaLibConstants.Store.METHOD_KV_REMOVE, key);
    }

    public void delete(String[] ids) {
        // The array is wrapped so the varargs parameter receives it as one argument; passed bare,
        // a String[] would be spread into separate arguments.
        HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.Store.LIB_NAME, HinaLibConstants.Store.METHOD_DELETE_DATA, new Object[]{ids});
    }

    public boolean insertEventData(String eventJson, int flushAfterNum, long expirationTime) {
        // Arguments reach the store lib in the order event JSON, flush threshold, expiration time.
        return (boolean) HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.Store.LIB_NAME,
                HinaLibConstants.Store.METHOD_INSERT_DATA,
                eventJson, flushAfterNum, expirationTime);
    }

    public int queryEventCount(int type) {
        final Object result= HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.Store.LIB_NAME,
                HinaLibConstants.Store.METHOD_QUERY_COUNT,
                type);
        // A missing store lib, disabled libs or a failure all give a count of 0.
        return null!=result?(int)result:0;
    }

    public String[] queryEventData(boolean top, int amount) {
        final Object result=HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.Store.LIB_NAME,
                HinaLibConstants.Store.METHOD_QUERY_DATA,
                top, amount
        );
        // Null passes through unchanged, so callers must check for it before use.
        return (null!=result)?(String[])result:null;
    }

    public <T> T reflectInvokeClassMethod(Class<?> objectClass , String methodName, Object[] args, Class<?>[] argsClass) {
        // Without args only the class and method name are sent, so the auto-track lib receives two
        // arguments instead of four.
        if (null == args) {
            return HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.AutoTrack.LIB_NAME,
                    HinaLibConstants.AutoTrack.METHOD_AUTO_TRACK_CONFIG,
                    objectClass, methodName);
        } else {
            return HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.AutoTrack.LIB_NAME,
                    HinaLibConstants.AutoTrack.METHOD_AUTO_TRACK_CONFIG,
                    objectClass,methodName, args, argsClass);
        }
    }

    public String getReferrerTitle() {
        return HinaLibManager.getInstance().invokeModuleFunction(HinaLibConstants.AutoTrack.LIB_NAME,
                HinaLibConstants.AutoTrack.METHOD_TRACK_GET_REFERRER_TITLE);
    }
    private static class Holder{
        private static final HinaLibManager INSTANCE=new HinaLibManager();
    }
}
