// Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils): the WeChat share
// callback activity; with no sharing it just closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
