/*
 * Receives the wx login result broadcast, reports it to the dialog and then brings the activity's
 * task to the front if it is not already there. A login info extra gives code 1; without one, the
 * cancel extra picks code 3 and otherwise code 4 with the message extra. Clearing wxLoginStarted
 * first stops LoginDialogFragment's cancel timer from reporting a second result.
 */
package login.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zennotec.analytics.push.aop.PushHookAop;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class WxLoginReceiver extends BroadcastReceiver {

        public final OpenSdkLoginDialog loginDialog;
        public final WeakReference<Activity> activityRef;
        public final Activity activity;

        public WxLoginReceiver(OpenSdkLoginDialog loginDialog, Activity activity) {
            this.loginDialog = loginDialog;
            this.activity = activity;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushHookAop.onBroadcastReceiver(this, context, intent);
            // Cleared before anything else, so the fragment's pending timer message sees the flag
            // off and stays silent.
            loginDialog.wxLoginStarted = false;

            OpenSdkLoginInfo loginInfo = null;
            String msg = null;
            boolean isCancel = false;

            // With a null intent all three values keep their defaults, giving code 4 with a null
            // message.
            if (intent != null) {
                loginInfo = intent.getParcelableExtra("intent_key_wx_login_info");
                isCancel = intent.getBooleanExtra("intent_key_wx_login_is_cancel", false);
                msg = intent.getStringExtra("intent_key_wx_login_msg");
            }

            Log.i("OpenSdkLoginDialog", "wx login onComplete: callReceiver");

            // For example, an intent without login info and with the cancel extra true reports
            // code 3 and passes the message extra along.
            if (loginInfo == null) {
                loginDialog.onLoginFinished(null, isCancel ? 3 : 4, msg);
            } else {
                loginDialog.onLoginFinished(loginInfo, 1, null);
            }

            //拉回activity
            Activity activity = activityRef.get();
            // If the activity has been collected there is nothing to bring forward.
            if (activity == null) {
                return;
            }
            boolean inForeground = isTaskInForeground(activity, activity);
            if (!inForeground) {
                // moveTaskToFront can throw, for example a SecurityException when the app lacks
                // the task reorder permission, so failures are only logged.
                try {
                    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null) {
                        am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                    }
                } catch (Exception e) {
                    QMLog.w("OpenSdkLoginDialog", "Failed to moveTaskToFront", e);
                }
            }
        }

        /**
         * Returns true only when ActivityManager is unavailable or the first app task's base
         * component class name equals the activity's local class name; an empty task list, a null
         * component or any thrown error gives false.
         */
        private boolean isTaskInForeground(final Activity activity, final Activity mGameActivity) {
            boolean inForeground = false;
            try {
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                if (am == null) {
                    // Without an ActivityManager the task counts as in the foreground, which skips
                    // the move attempt in onReceive.
                    inForeground = true;
                } else {
                    List<ActivityManager.AppTask> tasks = am.getAppTasks();
                    if (tasks != null && !tasks.isEmpty()) {
                        ActivityManager.AppTask task = tasks.get(0);
                        // getTaskInfo can throw if the task has gone away; the Throwable catch
                        // below turns that into false.
                        ComponentName component = task.getTaskInfo().baseIntent.getComponent();
                        if (component != null) {
                            inForeground = component.getClassName().equals(mGameActivity.getLocalClassName());
                        }
                    }
                }
            } catch (Throwable t) {
                QMLog.e("OpenSdkLoginDialog", "isTaskInForeground throw t:", t);
            }
            return inForeground;
        }

    }
