// Stand-in for the QQ mini-game SDK's WeChat callback activity
// (com.tencent.qqmini.minigame.opensdk.wx.BaseWXEntryActivity). A sign-in response is broadcast as
// "mini_game_wx_login_action" for the login dialog's WxLoginReceiver: a cancel or denial as such; a granted
// code cannot be exchanged for tokens here (no SDK server), so it is reported as a failed sign-in.
package com.tencent.qqmini.minigame.opensdk.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXOpenSDKHelper.getWXAPI(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXOpenSDKHelper.getWXAPI(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            Intent result = new Intent("mini_game_wx_login_action");
            result.putExtra("intent_key_wx_login_is_cancel", baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL);
            result.putExtra("intent_key_wx_login_msg",
                    baseResp.errCode == BaseResp.ErrCode.ERR_OK ? "no token exchange available" : baseResp.errStr);
            sendBroadcast(result);
        }
        finish();
    }
}
