/*
 * Static helpers for the tests in this package. Server access and waiting are passed through to
 * StartSupport; the rest are window lookups by text, click helpers and account creation. newUser
 * registers a fresh phone with the SMS code that the backend exposes. inviteeWithPaidOrders builds
 * a referral chain by linking a new user to an inviter and marking that user's orders paid. signIn
 * writes the token and profile into SpUtil so the app's own requests run as that user, and tests
 * call it before building any activity.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.utils.ContextUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.brivofen.kuka.StartSupport;
import me.goldze.mvvmhabit.utils.Utils;

import org.robolectric.RuntimeEnvironment;

/**
 * What the sign-in, award, feedback, referral and withdrawal tests share: one backend stand-in for
 * the run (the app's base URL points at it), a signed-in user, and waiting for the app's calls.
 */
final class RewardsSupport {
    /**
     * Counter mixed into generated phone numbers. It is only incremented inside the synchronized
     * newUser.
     */
    private static int phones;

    private RewardsSupport() {
    }

    static BackendServer backend() {
        return StartSupport.backend();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    static void waitUntil(String what, BooleanSupplier done) {
        StartSupport.waitUntil(what, done);
    }

    static JsonObject call(String method, String path, String token, String body) throws IOException {
        return StartSupport.call(method, path, token, body);
    }

    /** The view of the activity's window that shows this text (the topmost one). */
    static View view(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the string, ignoring case,
        // in traversal order. That is why the last match is returned.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(found.size() - 1);
    }

    /** Clicks the nearest clickable view that holds this text (a tab, a grid item). */
    static void clickItem(Activity activity, String text) {
        View v = view(activity, text);
        // Labels inside tabs and grid items are often not clickable themselves, so this climbs to
        // the first clickable ancestor. If none is clickable it stops at the root and performClick
        // fails the assert.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(text + " is not clickable", v.performClick());
    }

    /** Lets queued answers arrive (one short round of the main looper). */
    static void idle() {
        // Polls on wall-clock time alone, so it always ends after about 500 ms while the main
        // looper keeps delivering answers.
        long end = System.currentTimeMillis() + 500;
        waitUntil("a pause", () -> System.currentTimeMillis() > end);
    }

    static void click(Activity activity, String text) {
        // Unlike clickItem, this clicks the text's own view. performClick returns false when no
        // click listener ran, which fails the test.
        assertTrue(text + " is not clickable", view(activity, text).performClick());
    }

    /** An invitee of the user with this id who paid for `orders` yearly plans (238.00 each). */
    static String inviteeWithPaidOrders(String inviterId, int orders) throws IOException {
        String token = newUser();
        // The inviter's user id serves as the invitation code.
        call("POST", "/getInvitationCode", token, "{\"code\":\"" + inviterId + "\"}");
        for (int i = 0; i < orders; i++) {
            // Every order uses orderID v3 and is marked paid by its orderSn. With 0 orders the
            // loop is skipped and only the invitation link is made.
            String sn = call("POST", "/app/wxPay/unifiedOrder", token, "{\"orderID\":\"v3\"}")
                    .getAsJsonObject("data").get("orderSn").getAsString();
            backend().markPaid(sn);
        }
        return call("GET", "/app/userInfo", token, null).getAsJsonObject("data").get("id").getAsString();
    }

    /** A new account signed in by SMS on the server; returns its token. */
    static synchronized String newUser() throws IOException {
        // The number is 1390000 followed by four digits: the counter plus a time-based offset
        // below 5000. For example, counter 1 and offset 1234 give 13900001235.
        String phone = "1390000" + String.format("%04d", ++phones + (int) (System.nanoTime() % 5000));
        call("GET", "/app/sms/sendRegisterCode/" + phone, null, null);
        // The password is the SMS code read back from the backend for that phone.
        JsonObject data = call("POST", "/app/loginV7", null,
                "{\"name\":\"" + phone + "\",\"pwd\":\"" + backend().smsCode(phone) + "\",\"device_id\":\"aaaa\"}")
                .getAsJsonObject("data");
        return data.get("token").getAsString();
    }

    /** Stores the session the way the login screens do, so the app's calls carry this user's token. */
    static String signIn() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        ContextUtils.saveCurrentContext(RuntimeEnvironment.getApplication());  // none of an earlier test's activities
        String token = newUser();
        JsonObject profile = call("GET", "/app/userInfo", token, null).getAsJsonObject("data");
        SpUtil.writeString("token", token);
        SpUtil.writeString("userID", profile.get("id").getAsString());
        // The stored userInfo takes id, mobile and nickName from the server profile, and the
        // avatar is left empty.
        DPageBase<?> info = new DPageBase<>();
        info.setId(profile.get("id").getAsString());
        info.setMobile(profile.get("mobile").getAsString());
        info.setNickName(profile.get("nickName").getAsString());
        info.setAvatar("");
        SpUtil.writeObject("userInfo", info);
        return token;
    }
}
