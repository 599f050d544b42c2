/*
 * Follows daily sign-in from the main screen's earn tab to the sign-in screen and then to the
 * awards list. It compares each screen with the server's sign-in cycle. After the sign-in click,
 * the test reads the streak and total prize straight from the server and expects the award screen
 * to show that same prize. Each screen is built from the intent the previous one started, and
 * every list and text is polled because answers arrive asynchronously.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.view.MyAwardActivity;
import com.brivofen.kuka.function.details.view.SignInActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Daily sign-in, reached from the main screen's earn tab, then the awards it earned. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Test
    public void signingInOnceAddsTodaysAwardAndShowsItUnderMyAwards() throws Exception {
        String token = RewardsSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) RewardsSupport.view(main, "赚币").getParent()).performClick();  // the earn tab
        // The calendar icon only exists once the earn tab's page has been added.
        RewardsSupport.waitUntil("the earn tab", () -> main.findViewById(R.id.iv_calendar) != null);
        main.findViewById(R.id.iv_calendar).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), start.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, start).setup().get();
        RecyclerView cycle = signIn.findViewById(R.id.recycler_view);
        // The sign-in cycle shows seven days.
        RewardsSupport.waitUntil("the sign-in cycle", () -> cycle.getAdapter().getItemCount() == 7);

        TextView button = signIn.findViewById(R.id.tv_to_sgin_in);
        button.performClick();
        // The button text changes only after the server accepts the sign-in.
        RewardsSupport.waitUntil("the sign-in answer", () -> "今日已签到".equals(button.getText().toString()));
        // The server should now report a streak of 1 and a positive total prize, and that prize is
        // reused for the award screen check.
        JsonObject info = RewardsSupport.call("POST", "/app/signIn/getCycleList", token, "{}").getAsJsonObject("data");
        assertEquals(1, info.get("goOnSignDays").getAsInt());
        int prize = info.get("totalPrize").getAsInt();
        assertTrue(prize > 0);
        TextView streak = signIn.findViewById(R.id.tv_sign_in_num);
        RewardsSupport.waitUntil("the streak text", () -> streak.getText().toString().contains("连续签到1天"));

        signIn.findViewById(R.id.tv_my_award).performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MyAwardActivity.class.getName(), next.getComponent().getClassName());
        MyAwardActivity awards = Robolectric.buildActivity(MyAwardActivity.class, next).setup().get();
        RecyclerView list = awards.findViewById(R.id.recycler_view);
        RewardsSupport.waitUntil("the award list", () -> list.getAdapter().getItemCount() == 1);
        // The award header shows the same prize followed by 分. For example, a prize of 10 appears
        // as 10分.
        assertEquals(prize + "分", ((TextView) awards.findViewById(R.id.tv_get_award)).getText().toString());
    }
}
