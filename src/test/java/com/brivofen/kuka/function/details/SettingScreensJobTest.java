/*
 * Signs in and then drives the activation-code, device-info and invite screens against the
 * backend. It checks what each screen lists and, for the redeemed code, the remaining days the
 * server now reports.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.setting.view.ActivationCodeActivity;
import com.brivofen.kuka.function.setting.view.DeviceInfoActivity;
import com.brivofen.kuka.function.setting.view.InviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The setting screens: activation codes (redeem and list), device info, invite QR. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensJobTest {

    @Test
    public void redeemedCodeJoinsTheActivationList() throws Exception {
        String token = RewardsSupport.signIn();
        ActivationCodeActivity activity = Robolectric.buildActivity(ActivationCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_code)).setText("KUKAVIP7");
        // Redeeming KUKAVIP7 through the screen should add one row to the list and grant 7
        // remaining days on the server.
        RewardsSupport.click(activity, "立即兑换");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RewardsSupport.waitUntil("the redeemed code", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(7, RewardsSupport.call("GET", "/app/userInfo", token, null).getAsJsonObject("data").get("remainingDays").getAsInt());
        // Measuring and laying the list out at 1080 by 1920 makes it create the child rows that
        // getChildAt reads below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("7-day membership", ((TextView) list.getChildAt(0).findViewById(R.id.deviceName)).getText().toString());
        assertEquals("7天", ((TextView) list.getChildAt(0).findViewById(R.id.isTime)).getText().toString());
    }

    @Test
    public void deviceInfoListsTheRunningGameAndInviteShowsItsQr() throws Exception {
        String token = RewardsSupport.signIn();
        // Reporting a running game on the server is what gives the device list its single entry.
        RewardsSupport.call("POST", "/app/haima/usedV3", token, "{\"gameName\":\"Star Runner\",\"packageName\":\"com.example.starrunner\"}");
        DeviceInfoActivity devices = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        RewardsSupport.waitUntil("the device list", () -> list.getAdapter().getItemCount() == 1);

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ImageView qr = invite.findViewById(R.id.iv_erweima);
        // The invite QR is generated asynchronously. Once present, it must be a BitmapDrawable
        // with a bitmap.
        RewardsSupport.waitUntil("the invite QR", () -> qr.getDrawable() != null);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
