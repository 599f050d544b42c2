/*
 * Runs one cloud game session in a window that is full screen and keeps the screen on. onCreate
 * initialises the SDK with the server-granted bid and channel, makes this activity the stream
 * view's listener, then starts play from the game bean. From there the status callbacks drive the
 * screen: queue statuses open or update the wait popup, a cloud-service value of 2 closes it, the
 * first frame records the start time and shows the virtual controls, and an error ends the screen.
 * Lifecycle calls are passed on to the stream view, and back or leaving the queue finishes the
 * activity.
 */
package com.brivofen.kuka.function.hmcloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.function.pup.FloatBallCallBack;
import com.brivofen.kuka.function.pup.FloatBallPopup;
import com.brivofen.kuka.function.pup.HmWaitPopup;
import com.brivofen.kuka.function.widget.FloatBallView;
import com.brivofen.kuka.function.widget.OnFloatBallClickListener;
import com.brivofen.kuka.utils.LogUtil;
import com.lxj.xpopup.XPopup;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.bean.HmVirtualLayoutBean;
import com.privilin.hmcp.virtual.dialogs.HmVirInputKBDialog;
import com.privilin.hmcp.widgets.AbsIjkVideoView;
import com.privilin.hmcp.widgets.HmcpVideoViewImpl;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The cloud-game screen. It holds the SDK's stream view and plays the game with the session the app server
 * granted (bid, ctoken, accessKey in the HmOpenGameBean), shows the queue popup while waiting for an
 * instance, the virtual gamepad or keyboard once the stream runs, the float ball with the remaining time,
 * and stops the session when the user leaves.
 */
public class HmCloudMainActivity extends AppCompatActivity implements HmcpPlayerListener {
    private static final String TAG = "HmCloudMainActivity";
    /**
     * The extra key under which jumpActivity stores the bean and onCreate reads it back.
     */
    private static final String OPEN_GAME_BEAN = "hmOpenGameBean";

    private HmcpVideoViewImpl hmcpVideoView;
    private FloatBallView floatBallView;
    private HmWaitPopup waitPopup;
    private HmVirInputKBDialog inputKBDialog;
    private HmOpenGameBean openGameBean;
    /**
     * When the stream showed its first frame; the float ball counts the remaining time from here.
     */
    private long playStartTime;

    public static void jumpActivity(Context context, HmOpenGameBean hmOpenGameBean) {
        Intent intent = new Intent(context, HmCloudMainActivity.class);
        intent.putExtra(OPEN_GAME_BEAN, hmOpenGameBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The bean is read once here, and play, showVirtualLayout and getRunTime all read from it
        // afterwards.
        openGameBean = (HmOpenGameBean) getIntent().getSerializableExtra(OPEN_GAME_BEAN);

        // The SDK plays under the bid the app server granted for this session. It is set before the video
        // view is made, which takes the SaaS address from HmcpManager.
        Bundle bundle = new Bundle();
        bundle.putString(HmcpManager.ACCESS_KEY_ID, openGameBean.getBid());
        bundle.putString(HmcpManager.CHANNEL_ID, HmCloudConstant.mChannelID);
        // If init fails, the user sees a toast and the activity finishes, so no session goes on
        // without an initialised SDK.
        HmcpManager.getInstance().init(bundle, this, new OnInitCallBackListener() {
            @Override
            public void success() {
                LogUtil.e(TAG, "init success");
            }

            @Override
            public void fail(String msg) {
                LogUtil.e(TAG, "init fail: " + msg);
                ToastUtils.showShort("云游戏启动失败");
                finish();
            }
        });

        setContentView(R.layout.activity_hm_cloud_main);
        hmcpVideoView = findViewById(R.id.hmcp_video_view);
        hmcpVideoView.setHmcpPlayerListener(this);
        floatBallView = findViewById(R.id.float_ball_view);
        // The marquee is set only once, before any frame, so it shows the full remaining time. The
        // popup works the time out again each time it opens.
        floatBallView.setMarqueeText(getRunTime());
        floatBallView.setOnFloatBallClickListener(new OnFloatBallClickListener() {
            @Override
            public void onFloatBallClick() {
                showFloatBallPopup();
            }
        });
        // Skips play when the activity is already finishing, for example when the init fail
        // callback ran before this point.
        if (!isFinishing()) {
            play();
        }
    }

    private void play() {
        Bundle bundle = new Bundle();
        bundle.putString(AbsIjkVideoView.PACKAGE_NAME, openGameBean.getGamePackageName());
        bundle.putString(AbsIjkVideoView.APP_CHANNEL, openGameBean.getAppChannel());
        bundle.putString(AbsIjkVideoView.USER_ID, openGameBean.getUserID());
        bundle.putString(AbsIjkVideoView.USER_TOKEN, openGameBean.getAccessKey());
        bundle.putString(AbsIjkVideoView.C_TOKEN, openGameBean.getctoken());
        bundle.putString(AbsIjkVideoView.EXTRA_ID, HmCloudConstant.mExtraID);
        bundle.putInt(AbsIjkVideoView.PRIORITY, HmCloudConstant.PRIORITY);
        // remaining minutes, as milliseconds of play
        bundle.putInt(AbsIjkVideoView.PLAY_TIME, (int) Math.min(openGameBean.getRemainingDuration() * 60 * 1000, Integer.MAX_VALUE));
        // 1 asks for portrait and 0 for landscape, taken from the bean's flag.
        bundle.putInt(AbsIjkVideoView.ORIENTATION, openGameBean.isPortrait() ? 1 : 0);
        hmcpVideoView.play(bundle);
    }

    @Override
    public void onPlayStatus(int status, long value, String data) {
        LogUtil.e(TAG, "onPlayStatus " + status + " " + value + " " + data);
        switch (status) {
            // For a queue status, value carries the queue position and data the wait text, and
            // both go to the popup.
            case STATUS_QUEUE:
                showWaitPopup((int) value, data);
                break;
            case STATUS_CLOUD_SERVICE:
                // Only value 2 closes the popup. Clearing the field lets a later queue status
                // build a fresh popup instead of updating one that is already dismissed.
                if (value == 2 && waitPopup != null) {
                    waitPopup.dismiss();
                    waitPopup = null;
                }
                break;
            case STATUS_FIRST_FRAME:
                // Recorded before the controls appear. getRunTime subtracts the minutes elapsed
                // since this moment.
                playStartTime = System.currentTimeMillis();
                showVirtualLayout();
                break;
            case STATUS_ERROR:
                // Any error ends the screen, and onDestroy then releases the video view.
                ToastUtils.showShort("云游戏连接失败");
                finish();
                break;
            default:
                break;
        }
    }

    private void showWaitPopup(int num, String waitSeconds) {
        // The first queue status builds the popup. Later ones only update the position shown, so
        // the wait text passed the first time is kept.
        if (waitPopup == null) {
            // The popup's back button asks the SDK to leave the queue. The SDK then calls
            // onExitQueue, which finishes this activity.
            waitPopup = new HmWaitPopup(this, waitSeconds, num, new HmWaitPopup.OnBackClick() {
                @Override
                public void onClick() {
                    hmcpVideoView.exitQueue();
                }
            });
            // Back and outside touches cannot close the popup, so the user waits until an instance
            // is served or leaves through the popup's own button.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(waitPopup)
                    .show();
        } else {
            waitPopup.updateWaitText(String.valueOf(num));
        }
    }

    /**
     * Loads the game's virtual layout (HmCloudConstant.config, or the SDK's default gamepad when empty; a
     * layout the user saved for this game wins) and shows the overlay it names.
     */
    private void showVirtualLayout() {
        HmVirtualLayoutBean layoutBean = HmVirtualDeviceManager.get().loadingLayoutFromJson(HmCloudConstant.config, openGameBean.getGamePackageName(), this);
        // Only a default_layout of "keyboard" picks the keyboard. A null bean, a null config or
        // any other value falls back to the gamepad stick.
        if (layoutBean != null && layoutBean.getConfig() != null && "keyboard".equals(layoutBean.getConfig().getDefault_layout())) {
            hmcpVideoView.showVirtualKeyboard(true);
        } else {
            hmcpVideoView.showVirtualStick(true);
        }
    }

    private void showFloatBallPopup() {
        new XPopup.Builder(this)
                .atView(floatBallView)
                .asCustom(new FloatBallPopup(this, getRunTime(), new FloatBallCallBack() {
                    @Override
                    public void openClickListener() {
                        // The popup's open action resumes the stream view, and its close action
                        // hides the float ball.
                        hmcpVideoView.onResume();
                    }

                    @Override
                    public void closeClickListener() {
                        floatBallView.setVisibility(View.GONE);
                    }
                }))
                .show();
    }

    /**
     * The remaining play time as "H时M分" (what FloatBallPopup reads).
     */
    private String getRunTime() {
        // Elapsed minutes are rounded down. With 130 minutes remaining and 20 played this gives
        // 110, shown as "1时50分". Before the first frame it gives the full 130 as "2时10分", and the
        // max keeps the result from going below 0.
        long played = playStartTime == 0 ? 0 : (System.currentTimeMillis() - playStartTime) / 60000;
        long minutes = Math.max(0, openGameBean.getRemainingDuration() - played);
        return minutes / 60 + "时" + minutes % 60 + "分";
    }

    @Override
    public void onExitQueue() {
        finish();
    }

    @Override
    public void onCloudDeviceStatus(String status) {
        LogUtil.e(TAG, "onCloudDeviceStatus " + status);
    }

    @Override
    public void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status) {
        // the game asks for text input: the full PC keyboard
        if (status == CloudPlayerKeyboardStatus.CLOUD_PLAYER_KEYBOARD_STATUS_SHOW) {
            // The full keyboard dialog is created once, bound to the stream view, and shown again
            // on each later request.
            if (inputKBDialog == null) {
                inputKBDialog = new HmVirInputKBDialog(this, hmcpVideoView);
            }
            inputKBDialog.show();
        }
    }

    @Override
    public void onPermissionNotGranted(String permission) {
        LogUtil.e(TAG, "onPermissionNotGranted " + permission);
    }

    @Override
    public void onInputMessage(String message) {
        LogUtil.e(TAG, "onInputMessage " + message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hmcpVideoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hmcpVideoView.onPause();
    }

    @Override
    public void onBackPressed() {
        // The game session is closed before super handles back and finishes the activity.
        hmcpVideoView.onExitGame();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The stream view is released first, while the activity is still whole.
        hmcpVideoView.onDestroy();
        super.onDestroy();
    }
}
