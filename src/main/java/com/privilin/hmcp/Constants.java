/*
 * Process-wide static settings read by other SDK classes. Apart from the two record mode constants
 * they are non-final, so a write anywhere takes effect for every later reader.
 */
package com.privilin.hmcp;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Switches and plans of the SDK that the host app or the SaaS configuration may change at runtime.
 */
public class Constants {
    /**
     * Of the three log switches, only error logging is on by default.
     */
    public static boolean IS_DEBUG = false;
    public static boolean IS_INFO = false;
    public static boolean IS_ERROR = true;

    /**
     * SaaS replies carry their data AES encrypted when true; a plain JSON data field otherwise.
     */
    public static boolean USE_AES_ENCRYPT = false;

    /**
     * Retry plans: comma separated delays in seconds.
     */
    public static String RETRY_CONFIG = "1,2,4";
    /**
     * Uses the same format as RETRY_CONFIG: "1,2,4" lists three delays of 1 s, 2 s and 4 s.
     */
    public static String CUSTOM_RETRY_CONFIG = "1,2,4";
    public static String CUSTOM_ERROR_RETRY_CONFIG = "";

    /**
     * Seconds before the stream token is refreshed.
     */
    public static int REFRESH_STOKEN_DELAY = 300;

    public static final int RECORD_MODE_MANUAL = 0;
    public static final int RECORD_MODE_AUTO = 1;
    /**
     * Holds one of the two RECORD_MODE values and is manual by default.
     */
    public static int CONFIG_RECORD_MODE = RECORD_MODE_MANUAL;

    public static boolean CONFIG_FORCE_H264 = false;
    public static boolean CONFIG_IS_UPLOAD_PATH_CONTAINS_NAME = false;

    /**
     * Input trans device switch as the cloud config gives it ("1" on, anything else off).
     */
    public static String CONFIG_INPUT_TRANS_DEVICE = "0";

    /**
     * Vendor ids of PlayStation pads (Sony).
     */
    public static Collection<String> CONFIG_GAMEPAD_PS_VENDOR_IDS = new HashSet<>(Arrays.asList("1356"));
}
