/*
 * Robolectric tests of the launch route. With no stored login, the splash opens the login screen
 * with the agreement dialog; after StartSupport.signIn it opens the main screen. The fixed
 * 360x640dp xhdpi qualifier and native graphics mode make the captured screens real pixel images
 * of a set size.
 */
package com.brivofen.kuka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.login.view.ToLoadActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start as the launcher runs it: App, the real manifest and resources, the splash and
 * its routing. Also the start command (README): prints the screens' texts and writes their PNGs
 * to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Before
    public void setUp() {
        // Called in each test before any activity is built.
        StartSupport.backend();
    }

    @Test
    public void splashWithoutStoredLoginOpensLoginWithTheAgreement() throws Exception {
        // setup() drives the activity through create, start, resume and its first layout.
        ToLoadActivity splash = Robolectric.buildActivity(ToLoadActivity.class).setup().get();
        StartSupport.show("splash", splash.getWindow().getDecorView());

        // Advances the paused main looper by 1.6 s of virtual time, so routing that was posted
        // with a delay inside that window runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(splash.isFinishing());
        LoginActivity login = StartSupport.next(splash, LoginActivity.class);
        List<String> texts = StartSupport.show("login", login.getWindow().getDecorView());
        // The assertion message lists every captured text, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("手机号验证码登录") && texts.contains("[请输入手机号]"));

        // The agreement is the latest AlertDialog Robolectric recorded, shown over the login
        // screen.
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(agreement.isShowing());
        assertTrue(StartSupport.show("agreement", agreement.getWindow().getDecorView()).contains("同意"));
    }

    @Test
    public void splashWithStoredLoginOpensMain() throws Exception {
        // Stores a login before the splash is built, which switches its routing to the main
        // screen.
        StartSupport.signIn("13900000001");
        ToLoadActivity splash = Robolectric.buildActivity(ToLoadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Only the intent that was started is checked; no MainActivity is built.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
