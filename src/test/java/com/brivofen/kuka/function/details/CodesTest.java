/*
 * Drives the mine tab's code popups on a signed-in MainActivity from PayTestSupport. Each code is
 * typed into the popup's field, confirmed, and the test waits for the server's message as a toast.
 * A wrong code keeps the popup open, while an accepted one closes it. The server's own records are
 * then queried to confirm what was stored.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.view.MainActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeem and invitation codes, entered in the mine tab's popups: the server decides, its message is shown. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest extends PayTestSupport {

    private static void submit(View decor, int input, int confirm, String code, String expectedToast) {
        ((EditText) decor.findViewById(input)).setText(code);
        decor.findViewById(confirm).performClick();
        // Waits until the latest toast equals the expected text, or fails after 10 seconds with
        // the last toast in the message.
        await(() -> expectedToast.equals(toast()));
    }

    @Test
    public void knownCodeRedeemsAndUnknownShowsTheServersMessage() throws IOException {
        MainActivity main = openMain(R.id.rl_mine);
        tapMineItem(main, 1);
        View decor = main.getWindow().getDecorView();
        assertNotNull(decor.findViewById(R.id.ed_exchange_input));
        submit(decor, R.id.ed_exchange_input, R.id.tv_yes, "NOSUCHCODE", "兑换码无效");
        // After a rejected code the input is still shown, so the popup stays open for another try.
        assertTrue(decor.findViewById(R.id.ed_exchange_input).isShown());
        submit(decor, R.id.ed_exchange_input, R.id.tv_yes, "KUKA60", "兑换成功");
        // After a successful redeem the field is either removed from the decor or no longer shown.
        assertTrue(decor.findViewById(R.id.ed_exchange_input) == null || !decor.findViewById(R.id.ed_exchange_input).isShown());
        // The redeemed code must appear in the server's list of activations for the signed-in
        // user.
        assertTrue(call("POST", "/app/activationFront/page", "{\"page\":1,\"size\":10}").toString().contains("KUKA60"));
    }

    @Test
    public void inviterCodeBindsOnce() throws IOException {
        String phone = "13900003333";
        // A second phone is registered through the login endpoint; the call still carries the
        // first user's token header.
        call("GET", "/app/sms/sendRegisterCode/" + phone, null);
        call("POST", "/app/loginV7", "{\"name\":\"" + phone + "\",\"pwd\":\"" + server.smsCode(phone) + "\",\"device_id\":\"aaaa\"}");
        // The code is K followed by the signed-in user's id plus one, the id this test expects the
        // phone registered above to receive. For example, id 7 gives K8.
        String inviterCode = "K" + (Integer.parseInt(call("GET", "/app/userInfo", null).getAsJsonObject("data").get("id").getAsString()) + 1);
        MainActivity main = openMain(R.id.rl_mine);
        tapMineItem(main, 0);
        View decor = main.getWindow().getDecorView();
        submit(decor, R.id.withdraw_yaoqing, R.id.withdraw_enter, "K99999", "邀请码不存在");
        submit(decor, R.id.withdraw_yaoqing, R.id.withdraw_enter, inviterCode, "邀请成功");
        // A second bind of the same code through the server must not come back with status 200.
        assertFalse(call("POST", "/getInvitationCode", "{\"code\":\"" + inviterCode + "\"}").get("status").getAsInt() == 200);
    }
}
