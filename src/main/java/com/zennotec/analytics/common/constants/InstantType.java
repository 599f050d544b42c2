/*
 * Three integer levels choosing how widely the instant interface is used, from none to all.
 */
package com.zennotec.analytics.common.constants;

public interface InstantType {
    /**
     *  不调用即时接口
     */
    int NONE = 0;
    /**
     * 上报使用即时接口
     */
    int INSTANT = 1;
    /**
     * 一切使用即时接口
     */
    int ALL = 2;
}
