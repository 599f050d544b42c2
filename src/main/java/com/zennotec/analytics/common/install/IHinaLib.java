package com.zennotec.analytics.common.install;

/**
 * Implementations are found through ServiceLoader and must have a public no-argument constructor.
 */
public interface IHinaLib {
    /**
     * 初始化 lib
     */
    void init();
    /**
     * 获取 lib 的名称
     */
    String getLibName();
    /**
     * 获取 lib 的描述
     */
    String getLibDesc();
    /**
     * 通过 lib 的 moduleName methodName 执行相关的方法
     */
    <T> T invokeModuleFunction(String methodName, Object... args);

    /**
     * sdk disabled 时回调
     */
    default void onSdkDisabled(){};
    /**
     * sdk enabled 时回调
     */
    default void onSdkEnabled(){};
}
