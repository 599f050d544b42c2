/*
 * Checks that analytics events reach a local collector. Before each test a BackendServer is
 * started on a free port and the HinaCloudSDK singleton is pointed at its /collect path; after
 * each test the server stops. Every check goes through await, which keeps idling the main looper
 * and forcing flush until an uploaded event matches, and then the test inspects that event's JSON.
 * Test a covers automatic tracking of an activity start and of clicks; test b covers timers,
 * sign-up, user profile and the H5 bridge. Their name prefixes, together with NAME_ASCENDING, fix
 * that order.
 */
package com.zennotec.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.brivofen.kuka.generated.callback.OnClickListener;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.zennotec.analytics.h5.aop.HinaJSInterface;
import com.zennotec.analytics.h5.aop.WebViewHookAop;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.BackendServer;

/**
 * The SDK as the app's App starts it, uploading to the backend stand-in's collector: auto-tracked
 * lifecycle and click events, then the calls the app's code makes. The SDK is a process singleton
 * whose lifecycle callbacks sit on the first test's Application, so the lifecycle test runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HinaCloudSDKJobsTest {
    private BackendServer backend;

    /**
     * Runs before each test, so each test gets a new backend on its own port, and the singleton's
     * server URL is reset to that port.
     */
    @Before
    public void pointAtCollector() {
        backend = BackendServer.start(0);
        HinaCloudSDK.getInstance().setServerUrl("http://127.0.0.1:" + backend.port() + "/collect");
    }

    @After
    public void stopCollector() {
        backend.stop();
    }

    @Test
    public void a_appStartPageViewAndClicksAreAutoTracked() throws Exception {
        // Building and resuming the activity is the only step here that could produce the start
        // and view-screen events awaited next.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        JSONObject start = awaitEvent("H_AppStart").getJSONObject("properties");
        // The start is expected to be flagged as the first one, which holds only while no earlier
        // test in the process has started an activity; that is why this test sorts first.
        assertTrue(start.getBoolean("H_is_first_time"));
        assertFalse(start.getBoolean("H_resume_from_background"));
        // The activity is a plain android.app.Activity, so its class name is the expected screen
        // name and url.
        assertEquals("android.app.Activity", start.getString("H_screen_name"));
        JSONObject screen = awaitEvent("H_AppViewScreen").getJSONObject("properties");
        assertEquals("android.app.Activity", screen.getString("H_url"));
        assertEquals("kuka", screen.getString("H_title"));

        // The app's generated click listener runs its handler, then the click hook.
        Button play = new Button(activity);
        play.setText("Play");
        activity.setContentView(play);
        // The handler does nothing, so an H_AppClick that arrives here comes from the hook. It is
        // expected to carry the button's simple class name and text.
        play.setOnClickListener(new OnClickListener((sourceId, view) -> { }, 1));
        play.performClick();
        JSONObject click = awaitEvent("H_AppClick").getJSONObject("properties");
        assertEquals("Button", click.getString("H_element_type"));
        assertEquals("Play", click.getString("H_element_content"));
        assertEquals("android.app.Activity", click.getString("H_screen_name"));

        // A dialog button handler shaped like the app's (BuyActivity, SignInActivity).
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton("OK", (d, which) -> ViewClickHookAop.trackDialog(d, which)).show();
        // The event comes from the explicit trackDialog call in the positive button's listener,
        // which receives the dialog and the pressed button index.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is filtered by element type Dialog because the earlier button click is also an
        // H_AppClick in this collector, and await returns the first match in upload order.
        JSONObject dialogClick = awaitEvent("H_AppClick", "Dialog").getJSONObject("properties");
        assertEquals("OK", dialogClick.getString("H_element_content"));
        assertEquals("android.app.Activity", dialogClick.getString("H_screen_name"));
    }

    @Test
    public void b_timerProfileIdentityAndH5BridgeReachTheCollector() throws Exception {
        HinaCloudSDK.getInstance().trackTimerStart("play_game");
        // The Robolectric clock moves 3 s forward between start and end with no real waiting, and
        // the timer is expected to measure that, 3.0 within 0.01.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        HinaCloudSDK.getInstance().trackTimerEnd("play_game", new JSONObject().put("game", "g1"));
        JSONObject timed = awaitEvent("play_game").getJSONObject("properties");
        assertEquals(3.0, timed.getDouble("event_duration"), 0.01);
        assertEquals("g1", timed.getString("game"));

        HinaCloudSDK.getInstance().setUserUId("u42");
        // Setting a user id is expected to upload an H_SignUp of type track_signup whose
        // original_id equals its anonymous_id.
        JSONObject signUp = awaitEvent("H_SignUp");
        assertEquals("track_signup", signUp.getString("type"));
        assertEquals("u42", signUp.getString("account_id"));
        assertEquals(signUp.getString("anonymous_id"), signUp.getString("original_id"));
        HinaCloudSDK.getInstance().userSet("vip_level", 2);
        // This event is found by its type rather than by name, and it must carry the account id
        // set just before, so the order of these two calls matters.
        JSONObject profile = awaitType("user_set");
        assertEquals(2, profile.getJSONObject("properties").getInt("vip_level"));
        assertEquals("u42", profile.getString("account_id"));

        WebView webView = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        // The test expects loading through WebViewHookAop to register the Hina_Cloud_H5_Bridge
        // interface checked next.
        WebViewHookAop.loadUrl(webView, "about:blank");
        HinaJSInterface bridge = (HinaJSInterface) Shadows.shadowOf(webView).getJavascriptInterface("Hina_Cloud_H5_Bridge");
        assertNotNull(bridge);
        // Calls the bridge as page script would, with the event name, a distinct id and the
        // properties as a JSON string. The price of 6 must come out in the uploaded event's
        // properties.
        bridge.track("h5_buy", "distinct-1", "{\"price\":6}");
        JSONObject h5 = awaitEvent("h5_buy");
        assertEquals("track", h5.getString("type"));
        assertEquals(6, h5.getJSONObject("properties").getInt("price"));
    }

    private JSONObject awaitEvent(String name) throws Exception {
        return await("event", name, null);
    }

    private JSONObject awaitEvent(String name, String elementType) throws Exception {
        return await("event", name, elementType);
    }

    private JSONObject awaitType(String type) throws Exception {
        return await("type", type, null);
    }

    /** Runs the main looper and flushes until the collector holds an event with this field value (and element type). */
    private JSONObject await(String field, String value, String elementType) throws Exception {
        // The deadline is 15 s of wall time. Each round idles the looper, flushes and then sleeps
        // 200 ms, so the loop runs at most about 75 rounds.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            HinaCloudSDK.getInstance().flush();
            Thread.sleep(200);
            // The collector's whole list is scanned every round and the first match in upload
            // order is returned, so an earlier event with the same value wins unless elementType
            // narrows the search.
            for (String text : backend.analyticsEvents()) {
                JSONObject event = new JSONObject(text);
                // optString returns an empty string for a missing field, so an event without that
                // field never matches. The properties object is read only when elementType is
                // given, and getJSONObject throws if it is absent.
                if (value.equals(event.optString(field)) && (elementType == null
                        || elementType.equals(event.getJSONObject("properties").optString("H_element_type")))) {
                    return event;
                }
            }
        }
        // The message lists everything the collector did receive, to show what arrived instead.
        throw new AssertionError(field + " " + value + " not uploaded: " + backend.analyticsEvents());
    }
}
