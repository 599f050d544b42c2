/*
 * Handles JPush events. Custom messages and registration are sent on as app broadcasts. An opened
 * notification is reported to the push tracker and then launches ToLoadActivity with its title and
 * text. The other callbacks only log what arrived.
 */
package com.brivofen.kuka.pushMessage.jiguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zennotec.analytics.push.aop.PushHookAop;
import com.brivofen.kuka.function.login.view.ToLoadActivity;

/*
 * 极光消息接收广播
 * 接收用户自定义的消息
 * 通知推送
 */
public class JGpushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("jiguang", "[onMessage] " + customMessage);
        //自定义消息推送（发送到页面）
        Intent intent = new Intent("com.jiguang.demo.message");
        // Only the message body is forwarded, under the extra key msg, and the other fields of the
        // CustomMessage are dropped.
        intent.putExtra("msg", customMessage.message);
        context.sendBroadcast(intent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // Tracking is skipped when either argument is null, but the activity launch below still
        // runs.
        if (context != null && message != null) {
            //统计推送的点击打开
            PushHookAop.trackJPushAppOpenNotification(message.notificationExtras, message.notificationTitle, message.notificationContent, null);
        }

        //推送点击事件
        Log.e("jiguang", "[onNotifyMessageOpened] " + message);
        // Any Throwable thrown while building or starting the activity, including one caused by a
        // null message, is caught and dropped so that it never leaves the receiver.
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, ToLoadActivity.class);
            Bundle bundle = new Bundle();
            // The title and text are stored under these fixed key strings, and ToLoadActivity must
            // read them using the same names.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtras(bundle);
            // NEW_TASK is needed because the context here belongs to a receiver, not an activity.
            // CLEAR_TOP reuses an existing ToLoadActivity in the task by clearing the activities
            // above it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("jiguang", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra tells which notification button was tapped. When it is missing,
        // handling stops after a debug log, and each known value only writes a log line.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d("jiguang", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        //根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
            Log.e("jiguang", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("jiguang", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("jiguang", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("jiguang", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        //通知送达
        Log.e("jiguang", "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        //通知被清除
        Log.e("jiguang", "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        //获取注册 ID
        Log.e("jiguang", "[onRegister] " + registrationId);
        // The registration ID is logged but not put into this broadcast, which carries no extras.
        Intent intent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(intent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        //长连接状态,false代表断开连接，true表示已连接
        Log.e("jiguang", "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        //执行指令的结果
        Log.e("jiguang", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e("jiguang", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

}
