/*
 * Checks the earn tab, the message centre, the mine tab's header and the usage record screen under
 * Robolectric against the HomeBackend server, signed in before each test. Some tests first set
 * server state by direct calls with the saved token, such as redeeming an exchange code or
 * recording a play, and then expect the screens to reflect it. pick and findDatePicker drive the
 * date dialogs that the usage screen opens.
 */
package com.brivofen.kuka.function.maintable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;


import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.function.details.view.MsgDetailActivity;
import com.brivofen.kuka.function.maintable.view.ImageActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.function.maintable.view.MsgActivity;
import com.brivofen.kuka.function.setting.view.UsageRecordActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;


/** The earn tab, the message centre it opens, the mine tab's header and the usage records it opens. */
@RunWith(RobolectricTestRunner.class)
public class EarnMessagesMineTest {
    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = HomeBackend.signIn();
    }




    @Test
    public void earnTabShowsBannersAndTasksAndOpensTaskAndMessages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_bz).performClick();
        // Tasks and banners load separately, so each count is awaited on its own. showsPicture
        // then waits for an image to be loaded into the banner.
        HomeBackend.waitUntil(() -> HomeBackend.count(main, R.id.recycler_view_rw) == 2);
        HomeBackend.waitUntil(() -> ((Banner<?, ?>) main.findViewById(R.id.banner_game)).getRealCount() == 2);
        HomeBackend.waitUntil(() -> HomeBackend.showsPicture(main.findViewById(R.id.banner_game)));
        HomeBackend.laidOut(main.findViewById(R.id.recycler_view_rw)).getChildAt(0).performClick();
        // The first task row opens an image screen whose URL points at task 1 on the local
        // server's port.
        assertEquals("http://localhost:" + HomeBackend.server().port() + "/task/1", HomeBackend.nextStarted(main, ImageActivity.class).getStringExtra("imgUrl"));
        main.findViewById(R.id.iv_mes).performClick();
        assertNotNull(HomeBackend.nextStarted(main, MsgActivity.class));
    }

    @Test
    public void messageCentreCountsUnreadListsATabAndOpensTheMessage() {
        MsgActivity centre = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // tv_one becomes visible once the unread counts arrive. The fixture has one unread message
        // in each of the first two tabs and none in the fourth, which stays GONE.
        HomeBackend.waitUntil(() -> ((TextView) centre.findViewById(R.id.tv_one)).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) centre.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.tv_two)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_four).getVisibility());
        // the announcement tab is loaded first, then the activity tab lists the weekend event
        HomeBackend.waitUntil(() -> HomeBackend.showsText(centre.getWindow().getDecorView(), "Welcome to Kuka"));
        ((View) centre.findViewById(R.id.iv_two).getParent()).performClick();
        // Clicking iv_two's parent, the tab container, switches to the activity tab.
        HomeBackend.waitUntil(() -> HomeBackend.showsText(centre.getWindow().getDecorView(), "Weekend event"));
        centre.findViewById(R.id.item).performClick();
        Intent open = HomeBackend.nextStarted(centre, MsgDetailActivity.class);
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        HomeBackend.waitUntil(() -> "Weekend event".contentEquals(((TextView) detail.findViewById(R.id.tv_msg_title)).getText()));
        assertEquals("Double sign-in rewards this weekend.", ((TextView) detail.findViewById(R.id.tv_text)).getText().toString());
        // read on the server now: a new visit no longer counts it
        MsgActivity again = Robolectric.buildActivity(MsgActivity.class).setup().get();
        HomeBackend.waitUntil(() -> ((TextView) again.findViewById(R.id.tv_one)).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.tv_two).getVisibility());
    }

    @Test
    public void mineHeaderShowsMembershipPlayTimeAndTheExpiryReminder() throws Exception {
        // The code is redeemed on the server first, because the header and the reminder both
        // depend on the account's membership.
        HomeBackend.call("GET", "/app/exchangeCode/KUKAVIP3", token, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen caches the profile the server answers
        HomeBackend.waitUntil(() -> SpUtil.readObject("userInfo", "") instanceof DPageBase
                && "1".equals(((DPageBase<?>) SpUtil.readObject("userInfo", "")).getNvMember()));
        main.findViewById(R.id.rl_mine).performClick();
        // The test waits for the minutes suffix because the text is set only when the play-time
        // answer arrives. The fixture gives 30 minutes.
        HomeBackend.waitUntil(() -> ((TextView) main.findViewById(R.id.tt_time)).getText().toString().endsWith("分钟"));
        assertEquals("当天可用时长：30分钟", ((TextView) main.findViewById(R.id.tt_time)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_phone)).getText().length() > 0);
        boolean reminder = false;
        // The reminder is recognised as any showing dialog that contains close_icon.
        for (Dialog d : ShadowDialog.getShownDialogs()) reminder |= d.isShowing() && d.findViewById(R.id.close_icon) != null;
        assertTrue("a membership ending in 3 days shows the reminder", reminder);
    }

    private static void pick(Activity screen, int dateView, Calendar day) {
        ((View) screen.findViewById(dateView).getParent()).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker dp = findDatePicker(picker.getWindow().getDecorView());
        // Calendar.MONTH is zero-based, like DatePicker's month, so the values pass straight
        // through.
        dp.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback before the next pick or refresh.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the dialog's views depth first for the first DatePicker, returning null if there is
     * none.
     */
    private static DatePicker findDatePicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker d = findDatePicker(((ViewGroup) v).getChildAt(i));
                if (d != null) return d;
            }
        }
        return null;
    }

    @Test
    public void usageRecordsListPlaysAndFilterByTheChosenDates() throws Exception {
        // Records a play on the server now, so the list has a row to filter.
        HomeBackend.call("POST", "/app/haima/usedV3", token, "{\"gameName\":\"Star Runner\",\"packageName\":\"com.example.starrunner\"}");
        UsageRecordActivity records = Robolectric.buildActivity(UsageRecordActivity.class).setup().get();
        HomeBackend.waitUntil(() -> HomeBackend.showsText(records.getWindow().getDecorView(), "Star Runner"));
        // A date one year back from now, used for both ends of the range.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        pick(records, R.id.tv_start_time, lastYear);
        pick(records, R.id.tv_end_time, lastYear);
        // pull to refresh with a range of last year: nothing played then
        records.onRefresh(records.findViewById(R.id.sf_refresh));
        HomeBackend.waitUntil(() -> !HomeBackend.showsText(records.getWindow().getDecorView(), "Star Runner"));
        // Moving only the end date to now widens the range to run from last year to today, which
        // includes the recorded play again.
        pick(records, R.id.tv_end_time, Calendar.getInstance());
        HomeBackend.waitUntil(() -> HomeBackend.showsText(records.getWindow().getDecorView(), "Star Runner"));
    }
}
