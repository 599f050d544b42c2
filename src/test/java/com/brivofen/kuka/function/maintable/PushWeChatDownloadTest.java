/*
 * Robolectric tests of how the app takes in events from outside. JGpushReceiver turns a custom
 * push message into a broadcast on the application, and an opened notification into a start of
 * ToLoadActivity. WXEntryActivity passes a share response on to SSDKWXEntryActivity and finishes.
 * A game search leads to GameDownloadActivity, whose download runs through a DownloadService that
 * the test binds. The download test goes in order from search to install intent, waiting for each
 * backend reply before the next step.
 */
package com.brivofen.kuka.function.maintable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.login.view.ToLoadActivity;
import com.brivofen.kuka.function.maintable.view.GameDownloadActivity;
import com.brivofen.kuka.function.maintable.view.GameSearchActivity;
import com.brivofen.kuka.pushMessage.jiguang.JGpushReceiver;
import com.brivofen.kuka.service.DownloadService;
import com.brivofen.kuka.wxapi.SSDKWXEntryActivity;
import com.brivofen.kuka.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/** What arrives from outside the app: push messages, WeChat's answers, and a game's APK through the download service. */
@RunWith(RobolectricTestRunner.class)
public class PushWeChatDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageIsPassedOnAndAnOpenedNotificationStartsTheApp() {
        JGpushReceiver receiver = new JGpushReceiver();
        CustomMessage custom = new CustomMessage();
        custom.message = "new season";
        receiver.onMessage(app, custom);
        // Takes the newest broadcast on the application, the one onMessage has just sent.
        Intent passed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.jiguang.demo.message", passed.getAction());
        assertEquals("new season", passed.getStringExtra("msg"));

        NotificationMessage opened = new NotificationMessage();
        opened.notificationTitle = "Weekend event";
        opened.notificationContent = "Double sign-in rewards";
        receiver.onNotifyMessageOpened(app, opened);
        Intent start = shadowOf(app).getNextStartedActivity();
        // The notification title travels in the extra named after the push library's title key.
        assertEquals(ToLoadActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("Weekend event", start.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
    }

    @Test
    public void weChatShareAnswerIsHandedToShareSdk() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty share response is enough; the entry activity forwards it and finishes itself.
        entry.onResp(new SendMessageToWX.Resp());
        assertEquals(SSDKWXEntryActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void downloadableGameIsFetchedWithProgressThenOpensTheInstaller() throws Exception {
        // Signs a user in before any page is built, so a token is stored for the pages' backend
        // calls.
        HomeBackend.signIn();
        // the device runs the download service the page binds to
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Registers the created service's binder under its component name, so a bindService call
        // from the page is answered with it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        GameSearchActivity search = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Iron");
        search.findViewById(R.id.tv_search).performClick();
        // The query must give exactly one hit; count returns -1 until the adapter exists.
        HomeBackend.waitUntil(() -> HomeBackend.count(search, R.id.rv_game) == 1);
        // The row exists only after layout, so getChildAt(0) needs laidOut; clicking the row
        // starts GameDownloadActivity, and that intent is replayed to build the page.
        HomeBackend.laidOut(search.findViewById(R.id.rv_game)).getChildAt(0).performClick();
        GameDownloadActivity page = Robolectric.buildActivity(GameDownloadActivity.class,
                HomeBackend.nextStarted(search, GameDownloadActivity.class)).setup().get();
        TextView button = page.findViewById(R.id.tv_download);
        // Waits for the game details before tapping download, so the button acts on loaded data.
        HomeBackend.waitUntil(() -> "Iron Knight".contentEquals(((TextView) page.findViewById(R.id.tv_game_name)).getText()));
        button.performClick();
        // The button text changes once the download is complete, and by then the bar must read
        // 100.
        HomeBackend.waitUntil(() -> "安装游戏".contentEquals(button.getText()));
        assertEquals(100, ((ProgressBar) page.findViewById(R.id.pb_download)).getProgress());
        // the download service opened the system installer on the downloaded file
        Intent install = HomeBackend.nextStarted(page, null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
