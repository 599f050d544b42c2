/*
 * Public, non-final static settings, so any code can reassign them at runtime and every later
 * reader sees the new value.
 */
package com.brivofen.kuka.app.constant;

public class HmCloudConstant {
    public static String mBid_X86 = "YOUR_BID";
    public static String MEMBER_CODE = "0";
    public static int PRIORITY = 0;
    public static String channelCode = "20100";
    public static String mChannelID = "111";
    public static String config = "";
    public static String mExtraID = "extraIDFromAndroidDemo";
}
