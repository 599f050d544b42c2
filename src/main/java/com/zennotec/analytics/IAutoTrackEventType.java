/*
 * Auto-track event kinds as distinct bits, so they can be OR-ed into one int mask.
 */
package com.zennotec.analytics;

/**
 * 全埋点 AutoTrack 事件类型接口
 */
public interface IAutoTrackEventType {
    int TYPE_NONE = 0;
    int APP_START = 1;
    int APP_END = 2;
    int APP_CLICK = 4;
    int APP_VIEW_SCREEN = 8;
}
