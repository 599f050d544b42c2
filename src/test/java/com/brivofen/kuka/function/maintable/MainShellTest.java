/*
 * Robolectric tests of MainActivity as a shell. After sign-in it refreshes the stored profile and
 * shows exactly one tab fragment in fl_fragment at a time. When recreated it returns to the home
 * tab. On an expired session, on log out and on account deletion it clears the stored token and
 * starts LoginActivity. The helpers find the visible tab by scanning the support fragment manager,
 * and they read the class name of the next started activity. Checks go through
 * StartSupport.waitUntil because the screen reacts to backend replies later.
 */
package com.brivofen.kuka.function.maintable;

import static com.brivofen.kuka.StartSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.brivofen.kuka.R;
import com.brivofen.kuka.StartSupport;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.function.details.view.AllGamesFragment;
import com.brivofen.kuka.function.details.view.TopCenterFragment;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.view.FeaturedRecommendationsFragment;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.function.maintable.view.MakeMoneyFragment;
import com.brivofen.kuka.function.maintable.view.MineFragment;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main shell after sign-in: profile refresh, forced logout, tabs, log out, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        // Makes sure the backend is running, even for tests that set the token by hand instead of
        // signing in.
        StartSupport.backend();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The one tab fragment shown. */
    private static Class<?> shownTab(MainActivity main) {
        Class<?> shown = null;
        // Hidden fragments stay in the manager after a tab switch, so only a fragment that is not
        // hidden counts; a second visible one fails the test at once.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment && !f.isHidden()) {
                assertEquals("one tab at a time", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static String started(MainActivity main) {
        // Consumes the next started activity, so two calls read two different starts; if nothing
        // was started, getComponent is called on null and throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static MainActivity mineTab() {
        MainActivity main = main();
        main.findViewById(R.id.rl_mine).performClick();
        // The tab switch is not visible at once, so the check polls until MineFragment is the
        // shown tab.
        StartSupport.waitUntil("mine tab", () -> shownTab(main) == MineFragment.class);
        return main;
    }

    @Test
    public void profileIsRefreshedAndTheFiveTabsSwitch() throws Exception {
        StartSupport.signIn("13900000071");
        MainActivity main = main();
        // Waits until the refreshed profile is in the stored userInfo; the expected nickname below
        // ends in the same four digits as the number signed in.
        StartSupport.waitUntil("profile", () -> ((DPageBase<?>) SpUtil.readObject("userInfo", "")).getNickName() != null);
        assertEquals("用户0071", ((DPageBase<?>) SpUtil.readObject("userInfo", "")).getNickName());
        // MEMBER_CODE and USER_RZH are checked after the same profile refresh; the fallback true
        // for USER_RZH is what makes the false check meaningful.
        assertEquals("0", HmCloudConstant.MEMBER_CODE);
        assertFalse(SpUtil.readBoolean("USER_RZH", true));

        assertEquals(FeaturedRecommendationsFragment.class, shownTab(main));
        int[] tabs = {R.id.rl_bz, R.id.rl_yxk, R.id.rl_message, R.id.rl_mine, R.id.rl_home};
        Class<?>[] shows = {MakeMoneyFragment.class, AllGamesFragment.class, TopCenterFragment.class,
                MineFragment.class, FeaturedRecommendationsFragment.class};
        // Clicks the tabs in order and ends on home, so every step switches away from the tab
        // shown before; expected is copied into an effectively final local so the lambda can use
        // it.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Class<?> expected = shows[i];
            StartSupport.waitUntil(expected.getSimpleName(), () -> shownTab(main) == expected);
        }
    }

    @Test
    public void aRecreatedMainScreenShowsOneTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rl_mine).performClick();
        StartSupport.waitUntil("mine tab", () -> shownTab(controller.get()) == MineFragment.class);
        // recreate replaces the activity, so controller.get() is read again inside the wait; the
        // new activity must show the home tab alone, with no MineFragment beside it.
        controller.recreate();
        StartSupport.waitUntil("home tab", () -> shownTab(controller.get()) == FeaturedRecommendationsFragment.class);
    }

    @Test
    public void anExpiredSessionForcesLogout() {
        // A token the backend does not accept; with no sign-in in this test, the app must clear it
        // and open login.
        SpUtil.writeString("token", "expired");
        MainActivity main = main();
        StartSupport.waitUntil("forced logout", () -> SpUtil.readString("token", "").isEmpty());
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        StartSupport.signIn("13900000081");
        MainActivity main = mineTab();
        main.findViewById(R.id.txt_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the latest alert dialog confirms the log out.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartSupport.waitUntil("logged out", () -> SpUtil.readString("token", "").isEmpty());
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() throws Exception {
        String token = StartSupport.signIn("13900000091");
        MainActivity main = mineTab();
        // The second click needs the view with that text, which only appears after the first
        // click.
        click(main, "注销账号");
        click(main, "确定注销");
        StartSupport.waitUntil("account deleted", () -> SpUtil.readString("token", "").isEmpty());
        assertEquals(LoginActivity.class.getName(), started(main));
        // The old token is sent to the server directly after the deletion and must now get status
        // 10009 from /app/userInfo.
        assertEquals(10009, StartSupport.call("GET", "/app/userInfo", token, null).get("status").getAsInt());
    }
}
