/*
 * Handles WeChat callbacks entirely through ShareSDK's WechatHandlerActivity, adding nothing of
 * its own.
 */
package com.brivofen.kuka.wxapi;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class SSDKWXEntryActivity extends WechatHandlerActivity {
}
