/*
 * Base class for the payment and code tests. Before each test it starts a BackendServer on a free
 * port and points kuka.baseUrl at it. It then signs in a fixed phone over HTTP and stores the
 * token and userID through SpUtil. After each test it stops the server. The static helpers build
 * MainActivity on a tab, poll the main looper, lay out RecyclerViews so rows exist, and read texts
 * and toasts, including the app's own toast view.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.utils.ContextUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user on the backend stand-in: the app's base URL points at it and the token and
 * user id are stored where the app keeps them after a login.
 */
public abstract class PayTestSupport {

    /**
     * A new server is created for every test, so data never carries over between tests of a
     * subclass.
     */
    protected BackendServer server;
    /**
     * The token is sent by call as the token header on every request, so each server check runs as
     * the signed-in user.
     */
    protected String token;

    @Before
    public void signIn() throws IOException {
        // Port 0 lets the system choose the port, and server.port() gives the real one for the
        // URL.
        server = BackendServer.start(0);
        System.setProperty("kuka.baseUrl", "http://localhost:" + server.port() + "/");
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // the screens keep the last activity here and SpUtil reads through it: drop the previous test's
        ContextUtils.saveCurrentContext(app);
        String phone = "13900002222";
        // The SMS code must be requested before login, so that server.smsCode has a code for this
        // phone.
        call("GET", "/app/sms/sendRegisterCode/" + phone, null);
        JsonObject login = call("POST", "/app/loginV7",
                "{\"name\":\"" + phone + "\",\"pwd\":\"" + server.smsCode(phone) + "\",\"device_id\":\"aaaa\"}").getAsJsonObject("data");
        token = login.get("token").getAsString();
        // Stored before any activity is built, so the screens find a session and MainActivity can
        // be opened directly.
        SpUtil.writeString("token", token);
        SpUtil.writeString("userID", login.get("userId").getAsString());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The same HTTP helper as StartSupport.call, but always with this test's token. Error statuses
     * throw IOException from getInputStream.
     */
    protected JsonObject call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The main screen of a signed-in user (the launcher opens it when a token is stored), on the given tab. */
    protected static MainActivity openMain(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Idling after the tab click lets the tab's fragment and its first posted work run before
        // the caller looks at it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps an entry of the mine tab's function grid (0 invitation code, 1 redeem, 3 payment records, 4 redeemed codes). */
    protected static void tapMineItem(MainActivity main, int index) {
        RecyclerView grid = main.findViewById(R.id.rl_func);
        // The grid is filled from a server answer, so the test waits until it has more rows than
        // the index before tapping.
        await(() -> count(grid) > index);
        row(grid, index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on the main thread). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before the deadline, so a condition already true returns
        // without sleeping. The failure message includes the last toast to show what the app
        // reported.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the app posted right after the condition became true.
        ShadowLooper.idleMainLooper();
    }

    /** Gives answers in flight time to arrive (for asserting that nothing happens). */
    protected static void settle() {
        // Always waits the full 1.5 seconds, idling the looper every 20 ms, because an answer that
        // never comes cannot be awaited.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static int count(RecyclerView list) {
        // Returns 0 while no adapter is set yet, so await can poll count before the list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist as views. */
    protected static View row(RecyclerView list, int position) {
        // Width is exactly 1080 and height is at most 4000, so rows up to that height are laid
        // out. findViewByPosition returns null for a row outside that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The first view under root showing exactly this text (popups sit in the activity's decor view). */
    protected static View withText(View root, String wanted) {
        // A depth-first search that returns the first exact match. Unlike StartSupport.view,
        // partial matches and content descriptions are ignored, and null means nothing was found.
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest toast's text, also for the app's own toast view (MyToas). */
    protected static String toast() {
        // Idles first, so that a toast posted by a just-finished callback is counted.
        ShadowLooper.idleMainLooper();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String plain = ShadowToast.getTextOfLatestToast();
        // Prefers the plain text recorded by Robolectric. Otherwise it joins the texts of a custom
        // toast view, with one newline after each, and trims the result.
        return plain != null ? plain : t.getView() == null ? null : text(t.getView()).trim();
    }

    /** All the text shown under a view, for assertions on what a row displays. */
    protected static String text(View v) {
        // Each TextView adds its text plus a newline, and nested groups are walked in child order,
        // so contains() checks work on the whole row.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(text(g.getChildAt(i)));
        }
        return sb.toString();
    }
}
