/*
 * Shared constants for the package: command words, keys and values for system-config notification
 * messages, channel type codes and an ability flag, JSON field names for message type, id and ack,
 * timing limits in milliseconds, and integer codes that classify a bitmap's content.
 */
package com.privilin.hmcp;

public final class ConstantsInternal {
    public static final String START = "start";
    public static final String STOP = "stop";

    public static final String HM_SYS_CONFIG_NOTIFY = "hm_sys_config_notify";
    public static final String HM_SYS_CONFIG_NOTIFY_CONNECTED = "connected";
    public static final String HM_SYS_CONFIG_NOTIFY_DISCONNECTED = "disconnected";

    /**
     * This field is not final, so any code may change it at runtime; it is process-wide state
     * rather than a constant.
     */
    public static boolean IS_HM_SYS_CONFIG_NOTIFY_DEBUG_MODE = false;

    /**
     * MGS sdk is able to change channel
     */
    public static final long MGS_SDK_ABILITY_CHANGE_CHANNEL = 1L;


    /**
     * 5 * 1000 evaluates to 5000 ms.
     */
    public static final int SEND_RESET_INPUT_TIMER_CMD_DURATION_MS = 5 * 1000;
    /**
     * 1 * 60 * 1000 evaluates to 60000 ms, which is one minute.
     */
    public static final int CACHE_NOTIFY_EXPIRE_MS = 1 * 60 * 1000;

    public static final String MGS_SDK_CONFIG_CHANNEL_TYPE = "hm_sys_config_channelType";
    public static final int MGS_SDK_CHANNEL_TYPE_LINK = 1;
    public static final int MGS_SDK_CHANNEL_TYPE_WS_SERVER = 2;
    public static final int MGS_SDK_CHANNEL_TYPE_LINK_WS_SERVER = 3;

    public static final String TYPE = "type";
    public static final String MID = "mid";
    public static final String ACK = "ack";

    public static final String MGS_SDK_ABILITY = "hm_sys_config_channelType_ability";

    public static final String MSG_TYPE_SYS = "hm_sys_config";
    public static final String MSG_TYPE_IGNORE = "ignore";

    public static final String TYPE_BWC = "bwc";

    public static final String KEY_CLI_PARAM = "&cli=s_master-6.5-877f0e80";


    /**
     * The negative code sits apart from the positive content codes 1 to 4.
     */
    public static final int BITMAP_NULL = -1;
    public static final int BITMAP_PURE_COLOR = 1;
    public static final int BITMAP_PURE_TRANSPARENCY_COLOR = 2;
    public static final int BITMAP_NORMAL_COLOR = 3;
    public static final int BITMAP_PURE_BLACK_COLOR = 4;
}
