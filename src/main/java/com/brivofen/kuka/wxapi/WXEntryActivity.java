/*
 * Routes WeChat responses. Share results are passed on to SSDKWXEntryActivity, and every other
 * response type goes to BaseWXEntryActivity.
 */
package com.brivofen.kuka.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.qqmini.minigame.opensdk.wx.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendMessageToWX.Resp) {
            Intent intent = new Intent(this, SSDKWXEntryActivity.class);
            // Copies the extras of the intent that started this activity, so the ShareSDK handler
            // receives the same response data; finish then closes this entry screen.
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        } else {
            super.onResp(baseResp);
        }


    }
}
