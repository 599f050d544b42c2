package com.brivofen.kuka.function.maintable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brivofen.kuka.function.login.view.ToLoadActivity;
import com.brivofen.kuka.pushMessage.jiguang.JGpushReceiver;
import com.brivofen.kuka.service.DownloadService;
import com.brivofen.kuka.service.interf.IDownloadListener;
import com.brivofen.kuka.wxapi.SSDKWXEntryActivity;
import com.brivofen.kuka.wxapi.WXEntryActivity;
import com.brivofen.mylibrary.bean.AppLibraryVO;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/** What arrives from outside the app: push messages, WeChat's answers, and an APK the download service fetches. */
@RunWith(RobolectricTestRunner.class)
public class PushWeChatDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageIsPassedOnAndAnOpenedNotificationStartsTheApp() {
        JGpushReceiver receiver = new JGpushReceiver();
        CustomMessage custom = new CustomMessage();
        custom.message = "new season";
        receiver.onMessage(app, custom);
        Intent passed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.jiguang.demo.message", passed.getAction());
        assertEquals("new season", passed.getStringExtra("msg"));

        NotificationMessage opened = new NotificationMessage();
        opened.notificationTitle = "Weekend event";
        opened.notificationContent = "Double sign-in rewards";
        receiver.onNotifyMessageOpened(app, opened);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(ToLoadActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("Weekend event", start.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
    }

    @Test
    public void weChatShareAnswerIsHandedToShareSdk() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(new SendMessageToWX.Resp());
        assertEquals(SSDKWXEntryActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void downloadServiceFetchesTheApkWithProgressAndOpensTheInstaller() throws Exception {
        byte[] apk = new byte[400 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        String url = upload(apk);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        List<Integer> progress = new ArrayList<>();
        boolean[] done = new boolean[1];
        service.addListener(new IDownloadListener() {
            public void onServiceConnect() {
            }

            public void onProgress(int p) {
                progress.add(p);
            }

            public void onSuccess() {
                done[0] = true;
            }

            public void onFailed() {
            }
        });
        AppLibraryVO game = new Gson().fromJson("{\"id\":\"104\",\"appApkUrl\":\"" + url + "\"}", AppLibraryVO.class);
        service.addDownload(game);
        HomeBackend.waitUntil(() -> done[0]);
        assertTrue(progress.size() > 1);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertArrayEquals(apk, Files.readAllBytes(new File(service.getPathByUrl(url, "104")).toPath()));
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static String upload(byte[] file) throws Exception {
        String boundary = "kukaBoundary";
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + HomeBackend.server().port() + "/file/uploadApp").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"game.apk\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            os.write(file);
            os.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("data").getAsString();
    }
}
