/*
 * Static helpers shared by the start command and the sign-in and account tests. backend() lazily
 * starts one BackendServer per JVM and publishes its port through the kuka.baseUrl property, and
 * call, signIn and profile talk to that same server over plain HTTP. waitUntil drives the
 * Robolectric main looper while the app's network answers arrive. view, click, texts and show then
 * read or act on what the screen shows. backend() should run before any activity is built, because
 * it also clears ContextUtils' stale activity.
 */
package com.brivofen.kuka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.utils.ContextUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What the start command and the sign-in/account tests share: one backend stand-in for the whole
 * run (RetrofitClient keeps the base URL it first reads from kuka.baseUrl), waiting for the app's
 * network calls, the texts a screen shows and its PNG screenshot.
 */
public final class StartSupport {
    /**
     * The server is created at most once and kept for the whole test run. It is never stopped
     * here, so every test shares its state, such as users and codes.
     */
    private static BackendServer server;

    private StartSupport() {
    }

    /**
     * The backend, and a fresh start for the statics the app keeps across Robolectric's per-test
     * applications: SpUtil reads ContextUtils' last activity first, which would be the previous
     * test's.
     */
    public static synchronized BackendServer backend() {
        // The context is cleared on every call, not only the first, so each test starts without
        // the activity left over from the previous one.
        ContextUtils.context = null;
        if (server == null) {
            // Port 0 lets the system pick a free port, and the real port is read back through
            // server.port().
            server = BackendServer.start(0);
            // The property is set only on the first start, which matches the single base URL read
            // described in the class comment.
            System.setProperty("kuka.baseUrl", "http://localhost:" + server.port() + "/");
        }
        return server;
    }

    /**
     * Falls back to backend() so that call and signIn work even when a test never asked for the
     * backend first; that fallback also clears ContextUtils.context.
     */
    private static synchronized BackendServer server() {
        return server == null ? backend() : server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier done) {
        // Waits at most 10 seconds of wall time. Each round idles the looper, checks the
        // condition, then sleeps 20 ms, so a condition already true returns after one idle.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping; the deadline still ends the wait.
                Thread.currentThread().interrupt();
            }
        }
        // Reached only when the condition never held, and it fails the test with the given label.
        fail("timed out waiting for " + what);
    }

    /** The next started activity of this class (others before it are skipped; null class: any), or null. */
    public static Intent nextStarted(Activity a, Class<?> cls) {
        Intent next;
        // Each getNextStartedActivity call removes that intent from the queue, so the skipped
        // intents are gone for later checks as well.
        while ((next = shadowOf(a).getNextStartedActivity()) != null) {
            // An intent without a component (an implicit one) can only match when cls is null.
            if (cls == null || next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The activity `from` started last, created and resumed; fails when it started another one. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Unlike nextStarted, this takes only the single next intent, so any other activity queued
        // first makes the class check fail.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through create, start and resume before the activity is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The view of the activity showing this text (or with this content description). */
    public static View view(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        // The search is case-insensitive and also matches substrings and content descriptions, so
        // the loop below prefers a TextView whose text is exactly equal.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertFalse("no view shows " + text, found.isEmpty());
        for (View v : found) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        // With no exact TextView match, the first hit is used, which may be a partial match or a
        // view matched by its description.
        return found.get(0);
    }

    /** Taps the text: the view showing it, or the nearest parent that takes the click (a list row). */
    public static void click(Activity activity, String text) {
        View v = view(activity, text);
        // Climbs the parents until a view with a click listener is found. For a row, the tapped
        // TextView usually has no listener but the row does. The climb stops at the root if
        // nothing clicks.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // performClick returns false when no listener handled the click, so this fails for text
        // that nothing reacts to.
        assertTrue(text + " is not clickable", v.performClick());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Text of the latest toast, whether a plain one (ToastUtils) or MyToas' own view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view that contains R.id.tv_message is read from that view. Any
        // other toast falls through to Robolectric's recorded text.
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(R.id.tv_message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts (and hints of empty fields) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so text inside
        // hidden containers never appears.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (!TextUtils.isEmpty(t.getText())) {
                out.add(t.getText().toString());
            } else if (t instanceof EditText && !TextUtils.isEmpty(t.getHint())) {
                out.add("[" + t.getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Prints what the window under root shows and writes target/screenshots/NAME.png. */
    public static List<String> show(String name, View root) throws IOException {
        List<String> texts = texts(root);
        System.out.println("[screen " + name + "] " + String.join(" | ", texts));
        // A root that has never been laid out has width or height 0. In that case only the texts
        // are printed and no PNG is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screenshots");
            // The screenshot directory is relative to the working directory of the test JVM, and
            // the file is overwritten when the name repeats.
            dir.mkdirs();
            File png = new File(dir, name + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[screen " + name + "] screenshot " + png.getAbsolutePath());
        }
        return texts;
    }

    /** One backend call over HTTP (the test's own look at the server's state). */
    public static JsonObject call(String method, String path, String token, String body) throws IOException {
        // Opens a new connection for each call to the shared server. The token goes in a header
        // named token, as the app sends it.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server().port() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on HTTP error statuses, so this returns only for
        // answers below 400. The body must be a JSON object.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Signs the phone in by SMS on the server and stores the session the way the login screens do. */
    public static String signIn(String phone) throws IOException {
        // The code is requested first so that the server has an SMS code for this phone to hand
        // back through smsCode.
        call("GET", "/app/sms/sendRegisterCode/" + phone, null, null);
        // The login body uses the same field names and the fixed device_id that the app's login
        // screen sends.
        JsonObject data = call("POST", "/app/loginV7", null,
                "{\"name\":\"" + phone + "\",\"pwd\":\"" + server().smsCode(phone) + "\",\"device_id\":\"aaaa\"}")
                .getAsJsonObject("data");
        String token = data.get("token").getAsString();
        // The token and userID go under the same SpUtil keys the app reads later, so screens built
        // after this treat the user as signed in.
        SpUtil.writeString("token", token);
        SpUtil.writeString("userID", data.get("userId").getAsString());
        // Only the id and mobile are filled in on the stored userInfo object; any other profile
        // field stays at its default.
        DPageBase<?> info = new DPageBase<>();
        info.setId(data.get("userId").getAsString());
        info.setMobile(phone);
        SpUtil.writeObject("userInfo", info);
        return token;
    }

    /** The server's profile of the signed-in user. */
    public static JsonObject profile(String token) throws IOException {
        return call("GET", "/app/userInfo", token, null).getAsJsonObject("data");
    }
}
