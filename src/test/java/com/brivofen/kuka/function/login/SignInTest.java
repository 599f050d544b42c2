/*
 * Drives the login, password, register, forgotten-password and one-tap screens against the backend
 * from StartSupport, reading the SMS codes the backend has recorded. Success is judged by what the
 * app stores through SpUtil (token, user id, consent, saved password) and by the next activity a
 * screen starts, which started() takes off the shadow's queue. The helpers build on each other:
 * passwordScreen builds the login screen and follows its link, and requestCode fills phone and
 * code on any screen that uses those field ids. Each test uses its own phone number.
 */
package com.brivofen.kuka.function.login;

import static com.brivofen.kuka.StartSupport.click;
import static com.brivofen.kuka.StartSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brivofen.kuka.FakeAndroidKeyStore;
import com.brivofen.kuka.R;
import com.brivofen.kuka.StartSupport;
import com.brivofen.kuka.function.login.view.ForgetPasswordActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.login.view.LoginActivityMm;
import com.brivofen.kuka.function.login.view.OnKeyLoginActivity;
import com.brivofen.kuka.function.login.view.RegisterActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.privilin.hmcp.HmcpManager;
import com.tencent.qqmini.sdk.MiniSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/** Sign-in jobs, from the login screen the splash opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = StartSupport.backend();
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The password screen, reached by the login screen's link to it. */
    private static LoginActivityMm passwordScreen() {
        LoginActivity login = login();
        // Clicks the view showing this label; StartSupport.next checks the started class and
        // builds that activity from the intent.
        click(login, "密码登录");
        return StartSupport.next(login, LoginActivityMm.class);
    }

    private void requestCode(android.app.Activity activity, String phone) {
        type(activity, R.id.et_account_number, phone);
        activity.findViewById(R.id.tv_get_message_code).performClick();
        // The code is sent asynchronously, so this waits until the backend holds one for the phone
        // before typing it.
        StartSupport.waitUntil("SMS code", () -> server.smsCode(phone) != null);
        type(activity, R.id.et_message_code, server.smsCode(phone));
    }

    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives null when the screen started nothing; otherwise it gives the class name, and the
        // intent is consumed.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeingStoresConsentStartsTheGatedSdksAndThePolicyOpensTheWebView() {
        LoginActivity activity = login();
        // Creating the login screen shows the consent dialog, which is the latest alert dialog at
        // this point.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpUtil.readBoolean("checkStyle", false));
        assertTrue(HmcpManager.getInstance().isInitialized());
        assertNotNull(MiniSDK.getContext());

        TextView agreeText = activity.findViewById(R.id.tv_agree_text);
        Spanned text = (Spanned) agreeText.getText();
        // The span over the first character of the policy title is the policy link. Its onClick is
        // called directly rather than through a touch.
        int at = text.toString().indexOf("《隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(agreeText);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://company.example/privacy-policy.html", web.getStringExtra("webUrl"));
        // Building the web screen from that intent checks that it starts without throwing.
        Robolectric.buildActivity(UrlWebActivity.class, web).setup();
    }

    @Test
    public void smsLoginStoresTheSessionAndOpensMain() {
        LoginActivity activity = login();
        activity.findViewById(R.id.tv_login_button).performClick();
        // With nothing filled in, the missing phone is reported first.
        assertEquals("请输入手机号", StartSupport.lastToast());

        requestCode(activity, "13900000011");
        String code = server.smsCode("13900000011");
        activity.findViewById(R.id.tv_login_button).performClick();
        // With phone and code present, the unticked agreement is what blocks the login.
        assertEquals("请勾选协议", StartSupport.lastToast());
        activity.findViewById(R.id.rl_check).performClick();
        // Picks a six-digit code certain to differ from the real one: 000001 if the real code is
        // 000000, else 000000.
        type(activity, R.id.et_message_code, code.equals("000000") ? "000001" : "000000");
        activity.findViewById(R.id.tv_login_button).performClick();
        // The wrong-code answer comes back from the backend asynchronously, hence the wait.
        StartSupport.waitUntil("wrong code answer", () -> "验证码错误".equals(StartSupport.lastToast()));
        type(activity, R.id.et_message_code, code);
        activity.findViewById(R.id.tv_login_button).performClick();
        // A stored token marks a finished login, and a user id must be stored as well.
        StartSupport.waitUntil("login", () -> !SpUtil.readString("token", "").isEmpty());
        assertNotEquals("", SpUtil.readString("userID", ""));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void registerFromThePasswordScreenThenLogInWithThePassword() {
        LoginActivityMm mm = passwordScreen();
        click(mm, "注册账号");
        RegisterActivity register = StartSupport.next(mm, RegisterActivity.class);
        String phone = "13900000021";
        requestCode(register, phone);
        type(register, R.id.et_pass_wrod, "abc123");
        click(register, "同意协议");
        click(register, "注册");
        // The register screen finishes itself on success. The password screen built above is then
        // reused for the login.
        StartSupport.waitUntil("register", register::isFinishing);

        type(mm, R.id.et_account_number, phone);
        type(mm, R.id.et_pass_wrod, "wrong1");
        mm.findViewById(R.id.rl_check).performClick();
        mm.findViewById(R.id.tv_login_button_mm).performClick();
        StartSupport.waitUntil("wrong password answer", () -> "账号或密码错误".equals(StartSupport.lastToast()));
        type(mm, R.id.et_pass_wrod, "abc123");
        mm.findViewById(R.id.tv_login_button_mm).performClick();
        StartSupport.waitUntil("password login", () -> !SpUtil.readString("token", "").isEmpty());
        assertEquals(MainActivity.class.getName(), started(mm));
    }

    @Test
    public void aRememberedPasswordIsStoredEncryptedAndFilledInAgain() throws Exception {
        // The provider is installed before any screen is built, so the app's keystore lookups
        // reach the in-memory keys, starting with none.
        FakeAndroidKeyStore.install();
        String phone = "13900000041";
        // Registration goes straight through the API: request a code, then register with the code
        // the backend recorded.
        StartSupport.call("GET", "/app/sms/sendRegisterCode/" + phone, null, null);
        StartSupport.call("POST", "/app/regNv", null, "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.smsCode(phone) + "\"}");
        // Remembering is turned on before the login, so a successful login saves the password.
        SpUtil.writeBoolean("remember_pswd", true);

        LoginActivityMm mm = passwordScreen();
        type(mm, R.id.et_account_number, phone);
        type(mm, R.id.et_pass_wrod, "abc123");
        mm.findViewById(R.id.rl_check).performClick();
        mm.findViewById(R.id.tv_login_button_mm).performClick();
        StartSupport.waitUntil("password login", () -> !SpUtil.readString("token", "").isEmpty());
        // The saved value must not hold the password in plain text.
        assertFalse(SpUtil.readString("userPswd", "").contains("abc123"));
        // A fresh password screen fills the field with the decrypted password. This needs the key
        // generated during the login to still be in the keystore.
        assertEquals("abc123", ((TextView) passwordScreen().findViewById(R.id.et_pass_wrod)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String phone = "13900000031";
        StartSupport.call("GET", "/app/sms/sendRegisterCode/" + phone, null, null);
        StartSupport.call("POST", "/app/regNv", null, "{\"account\":\"" + phone + "\",\"password\":\"old123\",\"code\":\""
                + server.smsCode(phone) + "\"}");

        LoginActivityMm mm = passwordScreen();
        mm.findViewById(R.id.tv_forget_code_button).performClick();
        ForgetPasswordActivity forget = StartSupport.next(mm, ForgetPasswordActivity.class);
        requestCode(forget, phone);
        type(forget, R.id.et_pass_wrod, "123456");
        // A digits-only password is rejected with a format error, while letters with digits pass.
        click(forget, "确定");
        assertEquals("密码格式错误", StartSupport.lastToast());
        type(forget, R.id.et_pass_wrod, "new456");
        click(forget, "确定");
        StartSupport.waitUntil("reset", forget::isFinishing);

        // The new password is proven by a direct login call answering status 200.
        assertEquals(200, StartSupport.call("POST", "/app/loginV2", null,
                "{\"name\":\"" + phone + "\",\"pwd\":\"new456\",\"device_id\":\"aaaa\"}").get("status").getAsInt());
    }

    @Test
    public void oneTapLoginShowsTheMaskedNumberAndKeepsTheAgreementGate() throws Exception {
        StartSupport.signIn("13912345678");
        OnKeyLoginActivity onKey = Robolectric.buildActivity(OnKeyLoginActivity.class).setup().get();
        // The one-tap screen masks the middle four digits, unlike the withdrawal screen's masking.
        assertEquals("139****5678", ((TextView) onKey.findViewById(R.id.txt_phone)).getText().toString());
        onKey.findViewById(R.id.txt_login).performClick();
        // As on the SMS login, an unticked agreement blocks the login.
        assertEquals("请勾选协议", StartSupport.lastToast());
    }
}
