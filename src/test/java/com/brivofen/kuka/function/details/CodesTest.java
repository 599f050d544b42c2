package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.brivofen.kuka.function.pup.ExchangePopup;
import com.brivofen.kuka.function.pup.YqmPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Redeem and invitation codes, entered in the mine tab's popups: the server decides, its message is shown. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest extends PayTestSupport {

    private FragmentActivity host;
    private MineViewModel mine;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine = ViewModelProviders.of(host, AppViewModelFactory.getInstance(host)).get(MineViewModel.class);
    }

    private void submit(BasePopupView popup, int input, int confirm, String code, String expectedToast) {
        ((EditText) popup.findViewById(input)).setText(code);
        popup.findViewById(confirm).performClick();
        await(() -> expectedToast.equals(toast()));
    }

    @Test
    public void knownCodeRedeemsAndUnknownShowsTheServersMessage() throws IOException {
        BasePopupView popup = new XPopup.Builder(host).asCustom(new ExchangePopup(host, mine::exchangeCode)).show();
        submit(popup, R.id.ed_exchange_input, R.id.tv_yes, "NOSUCHCODE", "兑换码无效");
        submit(popup, R.id.ed_exchange_input, R.id.tv_yes, "KUKA60", "兑换成功");
        assertTrue(call("POST", "/app/activationFront/page", "{\"page\":1,\"size\":10}").toString().contains("KUKA60"));
    }

    @Test
    public void inviterCodeBindsOnce() throws IOException {
        String phone = "13900003333";
        call("GET", "/app/sms/sendRegisterCode/" + phone, null);
        call("POST", "/app/loginV7", "{\"name\":\"aaaa\",\"pwd\":\"" + server.smsCode(phone) + "\",\"device_id\":\"" + phone + "\"}");
        String inviterCode = "K" + (Integer.parseInt(call("GET", "/app/userInfo", null).getAsJsonObject("data").get("id").getAsString()) + 1);
        BasePopupView popup = new XPopup.Builder(host).asCustom(new YqmPopup(host, mine::getInvitationCode)).show();
        submit(popup, R.id.withdraw_yaoqing, R.id.withdraw_enter, "K99999", "邀请码不存在");
        submit(popup, R.id.withdraw_yaoqing, R.id.withdraw_enter, inviterCode, "邀请成功");
        submit(popup, R.id.withdraw_yaoqing, R.id.withdraw_enter, inviterCode, "已绑定过邀请码");
    }
}
