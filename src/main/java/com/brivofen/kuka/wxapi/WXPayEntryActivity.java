/*
 * Receives WeChat SDK callbacks through an IWXAPI that is built in onCreate and reused for later
 * intents. Pay responses are posted to the RxBus, and the activity finishes after any response.
 */
package com.brivofen.kuka.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.kuka.data.bean.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * The result activity WeChat opens after a payment. It hands the pay result code to the screen
 * that started the payment as a MessageEvent on the RxBus (0 paid, -2 cancelled, other codes
 * failed); that screen then asks the server whether the order is really paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // started the activity.
        setIntent(intent);
        // Reuses the api built in onCreate rather than creating another one.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded; other response types just close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.getDefault().post(new MessageEvent(resp.errCode, resp.errStr));
        }
        finish();
    }
}
