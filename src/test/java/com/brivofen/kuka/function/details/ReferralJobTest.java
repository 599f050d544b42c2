/*
 * Exercises the referral screens against the backend through RewardsSupport. The setup signs in,
 * seeds a two-level invitee chain, opens the statistics screen and waits for its total, and every
 * test starts from that screen. Child screens are reached by clicking a label on the statistics
 * screen, taking the intent it recorded as started and building the matching activity from it, so
 * clicks and reads of started intents must stay in step. The setup's token is also used to read
 * the server's withdrawal records, which is how the last test checks what actually arrived.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.view.EarningsDetailActivity;
import com.brivofen.kuka.function.details.view.EarningsOneFragment;
import com.brivofen.kuka.function.details.view.PeopleListFragment;
import com.brivofen.kuka.function.details.view.PopularizeActivity;
import com.brivofen.kuka.function.details.view.PopularizeDetailActivity;
import com.brivofen.kuka.function.details.view.WithdrawNowActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Referral statistics, referred people, earnings detail and withdrawal, for a user whose invitee
 * paid five yearly plans (commission 10%: 119.00 withdrawable).
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {
    private String token;
    private PopularizeActivity statistics;

    @Before
    public void referralWithEarnings() throws Exception {
        token = RewardsSupport.signIn();
        // The signed-in user's own id becomes the inviter of the first seeded user.
        String id = RewardsSupport.call("GET", "/app/userInfo", token, null).getAsJsonObject("data").get("id").getAsString();
        String invitee = RewardsSupport.inviteeWithPaidOrders(id, 5);
        // The invitee gets an invitee of its own with no orders, which gives the one level-1 and
        // one level-2 person asserted below.
        RewardsSupport.inviteeWithPaidOrders(invitee, 0);
        statistics = Robolectric.buildActivity(PopularizeActivity.class).setup().get();
        TextView total = statistics.findViewById(R.id.tv_total_amount);
        // The screen loads its figures asynchronously, and every test relies on them being in
        // place, so the setup blocks until the total shows.
        RewardsSupport.waitUntil("the statistics", () -> "119.00".equals(total.getText().toString()));
    }

    @Test
    public void statisticsPeopleAndEarningsShowTheServersFigures() {
        assertEquals("1", text(statistics, R.id.tv_direct_push_people));
        assertEquals("5", text(statistics, R.id.tv_direct_push_num));

        RewardsSupport.click(statistics, "查看推广人员");
        PopularizeDetailActivity people = next(statistics, PopularizeDetailActivity.class);
        // Two people in all, one on each level.
        RewardsSupport.waitUntil("the people count", () -> "2".equals(text(people, R.id.tv_all_count)));
        assertEquals("一级 (1)", text(people, R.id.tv_topup_tab1_text));
        assertEquals("二级 (1)", text(people, R.id.tv_topup_tab2_text));
        RecyclerView firstGrade = list(people, PeopleListFragment.class);
        RewardsSupport.waitUntil("the level-1 people", () -> firstGrade.getAdapter().getItemCount() == 1);

        RewardsSupport.click(statistics, "明细");
        EarningsDetailActivity earnings = next(statistics, EarningsDetailActivity.class);
        // This screen prints the sum with one decimal, unlike the two decimals on the statistics
        // screen.
        RewardsSupport.waitUntil("the withdrawable sum", () -> "119.0".equals(text(earnings, R.id.tv_withdrawnable)));
        RecyclerView direct = list(earnings, EarningsOneFragment.class);
        // There is one direct earnings row for each of the five paid orders.
        RewardsSupport.waitUntil("the direct earnings", () -> direct.getAdapter().getItemCount() == 5);
    }

    @Test
    public void peopleAndEarningsPagesKeepTheirLevelThroughARecreate() {
        RewardsSupport.click(statistics, "查看推广人员");
        // recreate() destroys the activity and rebuilds it from its saved state with the same
        // intent. The restored list fragment must still know its level to load the one level-1
        // person.
        PopularizeDetailActivity people = Robolectric.buildActivity(PopularizeDetailActivity.class,
                shadowOf(statistics).getNextStartedActivity()).setup().recreate().get();
        RecyclerView firstGrade = list(people, PeopleListFragment.class);
        RewardsSupport.waitUntil("the level-1 people", () -> firstGrade.getAdapter().getItemCount() == 1);

        RewardsSupport.click(statistics, "明细");
        EarningsDetailActivity earnings = Robolectric.buildActivity(EarningsDetailActivity.class,
                shadowOf(statistics).getNextStartedActivity()).setup().recreate().get();
        RecyclerView direct = list(earnings, EarningsOneFragment.class);
        RewardsSupport.waitUntil("the direct earnings", () -> direct.getAdapter().getItemCount() == 5);
    }

    @Test
    public void withdrawalKeepsTheCodesRulesAndReachesTheServer() throws Exception {
        RewardsSupport.click(statistics, "提现");
        // The withdrawal screen is started for a result, so its intent sits in the for-result
        // queue; the result code is checked at the end.
        Intent intent = shadowOf(statistics).getNextStartedActivityForResult().intent;
        WithdrawNowActivity withdraw = Robolectric.buildActivity(WithdrawNowActivity.class, intent).setup().get();
        assertEquals("可提现金额:119.0元", text(withdraw, R.id.tv_witdraw_max_money));
        EditText amount = withdraw.findViewById(R.id.et_witdraw_input_money);

        // The checks run in this order: a malformed amount, an amount under the minimum, an amount
        // above the 119.0 available, then a missing account. 100 passes the amount checks and so
        // reaches the account check.
        amount.setText(".");
        RewardsSupport.click(withdraw, "确认提现");
        assertEquals("提现金额格式有误", ShadowToast.getTextOfLatestToast());
        amount.setText("99");
        RewardsSupport.click(withdraw, "确认提现");
        assertEquals("单笔提现金额需要大于100元!", ShadowToast.getTextOfLatestToast());
        amount.setText("120");
        RewardsSupport.click(withdraw, "确认提现");
        assertEquals("当前可提现金额为119.0元!", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        RewardsSupport.click(withdraw, "确认提现");
        assertEquals("请填写您的支付宝账号!", ShadowToast.getTextOfLatestToast());
        // None of the rejected attempts may reach the server.
        assertEquals(0, withdrawals().size());

        // This opens the account popup, whose fields are found through the window's decor view.
        withdraw.findViewById(R.id.tv_witdraw_input).performClick();
        View decor = withdraw.getWindow().getDecorView();
        ((EditText) decor.findViewById(R.id.withdraw_user)).setText("13912345678");
        ((EditText) decor.findViewById(R.id.real_name)).setText("张三");
        decor.findViewById(R.id.withdraw_enter).performClick();
        // The account shows its first three and last three digits with five stars between.
        assertEquals("139*****678", text(withdraw, R.id.tv_witdraw_user));
        RewardsSupport.click(withdraw, "确认提现");
        // The account popup closed on its confirm, so a view with that id appearing again marks
        // the finish popup, shown once the request is done.
        RewardsSupport.waitUntil("the finish popup", () -> decor.findViewById(R.id.withdraw_enter) != null);

        JsonArray list = withdrawals();
        assertEquals(1, list.size());
        assertEquals("13912345678", list.get(0).getAsJsonObject().get("account").getAsString());
        assertEquals(100.0, list.get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        // Confirming the finish popup closes the screen with RESULT_OK for the statistics screen
        // that started it.
        decor.findViewById(R.id.withdraw_enter).performClick();
        assertTrue(withdraw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
    }

    private JsonArray withdrawals() throws Exception {
        // Only the first page of ten records is read, which is enough for the at most one
        // withdrawal these tests make.
        JsonObject page = RewardsSupport.call("POST", "/cash/extract/record", token, "{\"page\":1,\"size\":10}");
        return page.getAsJsonObject("data").getAsJsonArray("list");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the next intent off the shadow's queue and fails if it targets another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The list of the first page of this type in the activity's pager. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                // requireView throws if the fragment has no view yet. When no fragment of the type
                // exists, the test fails with the AssertionError below.
                return f.requireView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
