package com.zennotec.analytics.common.constants;

/**
 * 常用常量
 */
public interface HinaConstants {
    /**
     * Keys for event properties; the string values are part of the reported payload, so renaming
     * one changes what the server receives.
     */
    interface PropertyKey {
        /**
         * Key: H_project
         * 含义：项目名
         */
        String H_PROJECT = "H_project";
        /**
         * Key: H_token
         * 含义：项目 Token
         */
        String H_TOKEN = "H_token";
        /**
         * Key: H_time
         * 含义：事件发生时间，精确到毫秒。
         */
        String H_TIME = "H_time";

        /**
         * Key: H_lib_method
         * 含义：SDK 发送数据的方式，如 "code", "js", "autotrack", "APP"
         */
        String H_LIB_METHOD = "H_lib_method";

        /**
         * Key: H_lib_detail
         * 含义：当 H_lib_method 为 "code" 时，H_lib_detail 含义为调用 SDK 所在代码的类名和行号。
         * 当 H_lib_method 为 "autotrack" 时，H_lib_detail 含义为触发自动采集的控件的类名、位置和控件类型
         */
        String H_LIB_DETAIL = "H_lib_detail";
        /**
         * Key：H_screen_name
         * 含义：页面 screenName（即上报事件所在页面的上一个页面），通过自定义 screenName 后，自动采集的事件中才会有该值
         */
        String H_SCREEN_NAME = "H_screen_name";
    }

    /**
     * Preset event names for automatic collection; changing a value splits the reported data under
     * a new name.
     */
    interface EventName {
        /**
         * 应用启动
         */
        String H_APP_START = "H_AppStart";
        /**
         * 应用关闭
         */
        String H_APP_END = "H_AppEnd";
        /**
         * 应用点击
         */
        String H_APP_CLICK = "H_AppClick";

        /**
         * 应用页面浏览
         */
        String H_APP_VIEW_SCREEN = "H_AppViewScreen";

    }

    /**
     * Event type strings written into each record; each user_* type determines how the server
     * merges the user profile.
     */
    interface EventType {
        /**
         * Type : track
         * 含义：追踪事件，可设置当前事件的自身属性和动态属性。
         */
        String TRACK = "track";
        /**
         * Type : track_signup
         * 含义：用来关联用户注册前的 ID 和用户注册后的 ID 的事件，实现归因分析。仅限 iOS 与 Android。
         */
        String TRACK_SIGNUP = "track_signup";

        /**
         * Type: track_id_bind
         * 含义: 绑定用户 ID。
         */
        String TRACK_ID_BIND = "track_id_bind";
        /**
         * Type: track_id_unbind
         * 含义: 解绑用户 ID。
         */
        String TRACK_ID_UNBIND = "track_id_unbind";
        /**
         * Type : user_set
         * 含义：直接设置一个用户的属性#设置某一个或者多个属性。如果该属性之前已经存在，本次操作会覆盖当前属性的值，如果之前不存在该属性，则会新建该属性。
         */
        String USER_SET = "user_set";
        /**
         * Type: user_setOnce
         * 含义：初次设置一个用户的属性#设置某一个或者多个属性。如果该属性之前已经存在，本次操作不会覆盖当前属性的值；如果之前不存在该属性，则会新建该属性。
         */
        String USER_SET_ONCE = "user_setOnce";
        /**
         * Type: user_unset
         * 含义：删除用户属性#删除其中一个属性。
         */
        String USER_UNSET = "user_unset";
        /**
         * Type: user_add
         * 含义：对一个数值类型的用户属性进行累加操作
         */
        String USER_ADD = "user_add";
        /**
         * Type: user_delete
         * 含义：表示删除用户属性
         */
        String USER_DELETE = "user_delete";
        /**
         * Type: user_append
         * 含义：对一个集合中添加用户属性
         */
        String USER_APPEND = "user_append";


    }

}
