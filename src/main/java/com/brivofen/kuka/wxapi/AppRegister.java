/*
 * Handles an incoming broadcast by registering an app id with the WeChat OpenSDK. It first hands
 * the broadcast to the PushHookAop hook.
 */
package com.brivofen.kuka.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennotec.analytics.push.aop.PushHookAop;
import com.brivofen.kuka.utils.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PushHookAop.onBroadcastReceiver(this, context, intent);
final IWXAPI api;
		// A new IWXAPI is built on every broadcast, with a null app id and signature checking off;
		// the id is supplied afterwards through registerApp.
		api=WXAPIFactory.createWXAPI(context, null, false);
		final String appId="YOUR_WECHAT_APP_ID";
		api.registerApp(appId);
		LogUtil.e("注册APPID", "注册APPID");
	}
	

}
