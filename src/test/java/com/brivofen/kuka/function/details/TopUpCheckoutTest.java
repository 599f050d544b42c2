/*
 * Drives the top-up flows under Robolectric against a local backend, using the call, await, count,
 * row, openMain, settle and server helpers inherited from PayTestSupport. Two tests reach the
 * checkout from the card list and from the main screen's VIP tab. Each checks that the started
 * intent carries the chosen row's id, then hands it to orderByAlipay, which places the order and
 * asks the server whether it is still unpaid. The third test shows that a WeChat success result
 * closes the checkout only after the server itself has marked the order paid.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.function.details.model.BuyViewModel;
import com.brivofen.kuka.function.details.view.BuyActivity;
import com.brivofen.kuka.function.details.view.TopupCenterActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Play-time cards, VIP plans and the checkout: orders are made, and only the server can make them paid. */
@RunWith(RobolectricTestRunner.class)
public class TopUpCheckoutTest extends PayTestSupport {

    /**
     * Keyed by the activity, so this returns the BuyViewModel the activity already holds, with its
     * orderSn, rather than a new one.
     */
    private BuyViewModel buyModel(BuyActivity buy) {
        return ViewModelProviders.of(buy, AppViewModelFactory.getInstance(buy)).get(BuyViewModel.class);
    }

    /** Orders what the intent names by Alipay; the Alipay stand-in cancels. */
    private String orderByAlipay(Intent checkout) throws IOException {
        // setup() runs create, start and resume, so the buttons exist and can be clicked.
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, checkout).setup().get();
        buy.findViewById(R.id.iv_checkbox_zfb).performClick();
        buy.findViewById(R.id.bt_buy_now).performClick();
        // The order number is read only after the toast appears, by which time the order request
        // has answered.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment must leave the checkout open.
        assertFalse(buy.isFinishing());
        String sn = buyModel(buy).orderSn;
        // WAIT_BUYER_PAY from the server proves the order exists and that nothing on the client
        // marked it paid.
        assertEquals("WAIT_BUYER_PAY", call("GET", "/aliPay/queryOrders/" + sn, null)
                .getAsJsonObject("data").get("tradeStatus").getAsString());
        return sn;
    }

    @Test
    public void playTimeCardIsOrderedAndStaysUnpaid() throws IOException {
        TopupCenterActivity centre = Robolectric.buildActivity(TopupCenterActivity.class).setup().get();
        RecyclerView cards = centre.findViewById(R.id.recycler_view);
        // The card list fills asynchronously, so both cards must be bound before the second (index
        // 1) is tapped.
        await(() -> count(cards) == 2);
        row(cards, 1).findViewById(R.id.ll_card).performClick();
        // Robolectric records the started intent instead of launching it, so the checkout is built
        // from it below.
        Intent checkout = shadowOf(centre).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("p2", checkout.getStringExtra("id"));
        orderByAlipay(checkout);
    }

    @Test
    public void vipPlanIsOrderedByItsIdFromTheMainScreensTab() throws IOException {
        MainActivity host = openMain(R.id.rl_message);
        host.findViewById(R.id.ll_topup_tab2).performClick();
        RecyclerView plans = host.findViewById(R.id.rel_vip);
        // Selecting row 1 only marks the plan. The separate buy button then starts the checkout
        // with that plan's id, v2.
        await(() -> count(plans) == 3);
        row(plans, 1).findViewById(R.id.ll_vip_card).performClick();
        host.findViewById(R.id.vip_buy).performClick();
        Intent checkout = shadowOf(host).getNextStartedActivity();
        assertEquals("v2", checkout.getStringExtra("id"));
        String sn = orderByAlipay(checkout);
        // The new order number must appear in the server's first order page of ten.
        assertTrue(call("POST", "/app/order/orderPage", "{\"page\":1,\"size\":10}").toString().contains(sn));
    }

    @Test
    public void wechatResultOpensNothingUntilTheServerSaysPaid() {
        // No payment option is clicked here, unlike in orderByAlipay.
        Intent checkout = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BuyActivity.class).putExtra("id", "p1").putExtra("money", "10.00");
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, checkout).setup().get();
        buy.findViewById(R.id.bt_buy_now).performClick();
        // Waits for the order number, so the simulated result refers to an order that exists.
        await(() -> buyModel(buy).orderSn != null);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code. This first delivery comes while the server
        // still has the order unpaid.
        paid.errCode = 0;
        entry.onResp(paid);
        // settle lets pending work finish, so the assertion below is not made before the client
        // could react.
        settle();
        assertFalse(buy.isFinishing());

        // Once the server reports the order paid, the same success response delivered again must
        // close the checkout.
        assertTrue(server.markPaid(buyModel(buy).orderSn));
        entry.onResp(paid);
        await(buy::isFinishing);
    }
}
