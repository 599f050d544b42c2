/*
 * Robolectric tests of launching a cloud game from MainActivity's home list against two servers.
 * The shared backend handles login, real name, payment and play time. A CloudGameServer is started
 * per test, and its address reaches the streaming library through a system property. setUp signs
 * in, verifies the real name and marks an order paid; homeReady then waits for the profile flags
 * and a filled list before the first row's play button is tapped. One test checks the launch
 * intent's session, the device record and the inputs that taps produce. The other cuts play time
 * and checks that nothing starts.
 */
package com.brivofen.kuka.function.maintable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brivofen.kuka.function.hmcloud.HmCloudMainActivityTest.inputs;
import static com.brivofen.kuka.function.hmcloud.HmCloudMainActivityTest.overlayOf;
import static com.brivofen.kuka.function.hmcloud.HmCloudMainActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.StartSupport;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.JsonObject;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.CloudGameServer;

/**
 * Starting a cloud game from the home list: a real-named member taps "play" on the first game of the
 * home's horizontal list, the app asks /app/haima/usedV3 and opens the stream with the granted session, where a
 * gamepad button and a tap on the stream each reach the instance as press then release;
 * with 10 minutes or less left the server grants none and no game screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCloudGameTest {
    private CloudGameServer cloud;
    private String token;
    private String userId;

    @Before
    public void setUp() throws Exception {
        // start() returns the server itself, so saasUrl below reads the running instance.
        cloud = new CloudGameServer(0, 1).start();
        // Set per test and cleared in tearDown, so only this class's tests reach this server.
        System.setProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY, cloud.saasUrl());
        token = HomeBackend.signIn();
        // signIn has stored the user id; it goes into the real-name body and into the expected
        // access key.
        userId = SpUtil.readString("userID", "");
        HomeBackend.call("POST", "/app/realName", token, "{\"name\":\"张三\",\"idNum\":\"110101199001011234\",\"userId\":\"" + userId + "\"}");
        // Creates an order for v1 and marks it paid directly on the backend, so no payment screen
        // is involved.
        String sn = HomeBackend.call("POST", "/app/wxPay/unifiedOrder", token, "{\"orderID\":\"v1\"}")
                .getAsJsonObject("data").get("orderSn").getAsString();
        HomeBackend.server().markPaid(sn);
        // Granted up front, so a phone-state permission check on the launch path passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so no later code reads an address that
        // no longer answers.
        System.clearProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY);
        cloud.stop();
    }

    /** Main screen after its user-info fetch (real-name flag, member code) with the home list filled. */
    private static MainActivity homeReady() {
        // Reset to values the user-info fetch must overwrite, so the wait passes only after fresh
        // profile data arrives; otherwise a value left by another test could satisfy it.
        HmCloudConstant.MEMBER_CODE = "0";
        SpUtil.writeBoolean("USER_RZH", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeBackend.waitUntil(() -> SpUtil.readBoolean("USER_RZH", false) && !"0".equals(HmCloudConstant.MEMBER_CODE)
                && HomeBackend.count(main, R.id.recycler_view_horizontal) > 0);
        return main;
    }

    private static void tapPlayOnFirstGame(MainActivity main) {
        RecyclerView list = HomeBackend.laidOut(main.findViewById(R.id.recycler_view_horizontal));
        // The list is laid out first; before any row is bound, getChildAt(0) is null.
        list.getChildAt(0).findViewById(R.id.play).performClick();
    }

    @Test
    public void tappingPlayOpensTheStreamWithTheGrantedSession() throws Exception {
        MainActivity main = homeReady();
        tapPlayOnFirstGame(main);
        Intent[] started = new Intent[1];
        // A lambda cannot assign a local, so the intent is written into a one-element array; the
        // wait ends at the first HmCloudMainActivity start.
        HomeBackend.waitUntil(() -> (started[0] = HomeBackend.nextStarted(main, HmCloudMainActivity.class)) != null);

        HmOpenGameBean bean = (HmOpenGameBean) started[0].getSerializableExtra("hmOpenGameBean");
        assertEquals("com.example.starrunner", bean.getGamePackageName());
        assertEquals(userId, bean.getUserID());
        // More than 10 minutes must be left, matching the other test where exactly 10 gives no
        // session.
        assertTrue(bean.getRemainingDuration() > 10);
        assertEquals("kuka-bid", bean.getBid());
        assertEquals("kuka-access-" + userId, bean.getAccessKey());
        // Only the length of ctoken is fixed; its content is not checked.
        assertEquals(32, bean.getctoken().length());
        // the server opened a play session for the game (it shows as the user's device)
        JsonObject device = HomeBackend.call("GET", "/app/deviceInfo", token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Star Runner", device.get("productName").getAsString());

        ActivityController<HmCloudMainActivity> game = Robolectric.buildActivity(HmCloudMainActivity.class, started[0]).setup();
        // The stream checks wait until the cloud server reports a running session for the opened
        // game screen.
        HomeBackend.waitUntil(cloud::isSessionRunning);
        // the first frame shows the default gamepad: its A button, then the stream beside it, each pressed and released
        AbsIjkVideoView view = game.get().findViewById(R.id.hmcp_video_view);
        HomeBackend.waitUntil(() -> overlayOf(view) != null && overlayOf(view).getVisibility() == View.VISIBLE);
        // Container size and left margin are read after the overlay appears; the tap points below
        // are fractions of them.
        int w = HmVirtualDeviceManager.containerWidth;
        int h = HmVirtualDeviceManager.containerHeight;
        int before = inputs(view).size();
        // 0.839 of the width and 0.833 of the height, plus the margin and 5 pixels inward: for a
        // 1000 by 600 container with no margin, that is (844, 504).
        tap(game.get(), view, (int) (0.839 * w) + HmVirtualDeviceManager.screenMarginLeft + 5, (int) (0.833 * h) + 5);
        // Compares only the inputs this tap added, using the size read just before it.
        List<GSSDK.OneInputOPData> pad = inputs(view).subList(before, inputs(view).size());
        assertTrue(pad.stream().anyMatch(state -> state.getButtons() == 4096));
        // The last state sent carries no buttons, so the release comes after the press.
        assertEquals(0, pad.get(pad.size() - 1).getButtons());

        before = inputs(view).size();
        tap(game.get(), view, w / 2, h / 4);
        List<GSSDK.OneInputOPData> mouse = inputs(view).subList(before, inputs(view).size());
        // The last two inputs from the stream tap must be a down and then an up of the left mouse
        // button.
        assertEquals(GSSDK.OneInputOPData.InputState.OP_STATE_DOWN, mouse.get(mouse.size() - 2).getInputState());
        assertEquals(GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT, mouse.get(mouse.size() - 1).getInputOp());
        assertEquals(GSSDK.OneInputOPData.InputState.OP_STATE_UP, mouse.get(mouse.size() - 1).getInputState());
        // Runs the game screen's lifecycle through destroy before tearDown stops the cloud server.
        game.pause().stop().destroy();
    }

    @Test
    public void tenMinutesLeftGetNoSessionAndNoGameScreen() throws Exception {
        // Must run before homeReady, so the play tap already meets 10 minutes on the server.
        minutesLeft(10);
        MainActivity main = homeReady();
        tapPlayOnFirstGame(main);
        HomeBackend.waitUntil(() -> "当前套餐时长不足".equals(StartSupport.lastToast()));
        assertNull(HomeBackend.nextStarted(main, HmCloudMainActivity.class));
        // An empty deviceInfo list and no running session show that no play session was opened.
        assertEquals(0, HomeBackend.call("GET", "/app/deviceInfo", token, null).getAsJsonArray("data").size());
        assertFalse(cloud.isSessionRunning());
    }

    /** Sets the signed-in user's play time on the backend stand-in, which has no call for it. */
    @SuppressWarnings("unchecked")
    private void minutesLeft(long minutes) throws Exception {
        // Reflection walks store.users[userId].minutes; if any of those private fields is renamed,
        // this helper throws NoSuchFieldException.
        Field store = HomeBackend.server().getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(HomeBackend.server());
        Field users = s.getClass().getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((Map<String, Object>) users.get(s)).get(userId);
        Field field = user.getClass().getDeclaredField("minutes");
        field.setAccessible(true);
        field.setLong(user, minutes);
    }
}
