/*
 * Drives the app's record screens and its price-ladder screen under Robolectric against the
 * backend that PayTestSupport provides. Each test first creates state on the server through call,
 * such as orders, paid orders or redeemed codes, and then opens the screen. Most screens are
 * reached by capturing the intent the previous screen started and building that activity, because
 * Robolectric records starts without running them. The list answers arrive asynchronously, so
 * every row check waits on await first and then reads the rows through the inherited count, row
 * and text helpers. The last test checks that the ladder's pay button only brings up a payment
 * picture and that no order appears on the server.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.view.ConvertListActivity;
import com.brivofen.kuka.function.details.view.OrderInfoActivity;
import com.brivofen.kuka.function.details.view.OrderListActivity;
import com.brivofen.kuka.function.details.view.TopUpListActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.function.user.view.OrderActivity;
import com.brivofen.kuka.function.user.view.OrderFragment;
import com.brivofen.kuka.function.user.view.OrderTwoFragment;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record lists show the server's records; the price ladder opens its pay picture and orders nothing. */
@RunWith(RobolectricTestRunner.class)
public class RecordsAndLadderTest extends PayTestSupport {

    /**
     * Root of the activity's window, so text and id searches also reach views added over the
     * content, such as the filter menu and the pay picture.
     */
    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void paymentRecordsListThePaidOrders() throws IOException {
        // Creates an order through the advance-pay endpoint and keeps its order number. markPaid
        // then turns it into a paid order on the server so that it counts as a payment record.
        String sn = call("POST", "/app/aliPay/advancePay", "{\"orderID\":\"p1\"}").getAsJsonObject("data").get("orderNo").getAsString();
        assertTrue(server.markPaid(sn));
        MainActivity main = openMain(R.id.rl_mine);
        // Item 3 of the mine tab is expected to start TopUpListActivity, and the test builds that
        // activity from the recorded intent itself.
        tapMineItem(main, 3);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TopUpListActivity.class.getName(), opened.getComponent().getClassName());
        TopUpListActivity records = Robolectric.buildActivity(TopUpListActivity.class, opened).setup().get();
        // The list has no id of its own here and is taken as the first child of the sf_refresh
        // container.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) records.findViewById(R.id.sf_refresh)).getChildAt(0);
        // Rows appear only after the server's answer is delivered, so the count is polled rather
        // than asserted right after setup.
        await(() -> count(rows) == 1);
        assertTrue(text(row(rows, 0)).contains(sn));
        assertTrue(text(row(rows, 0)).contains("支付宝"));
    }

    @Test
    public void redeemedCodesListTheCodesUsed() throws IOException {
        // Redeeming the code on the server first is what gives the redeemed-codes list its one
        // row. Status 200 confirms the redemption was accepted.
        assertEquals(200, call("GET", "/app/exchangeCode/KUKA60", null).get("status").getAsInt());
        MainActivity main = openMain(R.id.rl_mine);
        tapMineItem(main, 4);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ConvertListActivity.class.getName(), opened.getComponent().getClassName());
        ConvertListActivity codes = Robolectric.buildActivity(ConvertListActivity.class, opened).setup().get();
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) codes.findViewById(R.id.sf_refresh)).getChildAt(0);
        await(() -> count(rows) == 1);
        assertTrue(text(row(rows, 0)).contains("兑换码:KUKA60"));
    }

    @Test
    public void gameOrdersAreListedAndFiltered() throws IOException {
        // The order is created unpaid with payType 1. The test expects it under the "全部" filter
        // and not under "待发货".
        String sn = call("POST", "/app/game-order/createGameGoodsOrder", "{\"mid\":\"1011\",\"count\":1,\"payType\":1}")
                .getAsJsonObject("data").get("orderNo").getAsString();
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        await(() -> count(rows) == 1);
        assertTrue(text(row(rows, 0)).contains(sn));

        // Opening the type selector and picking an entry reloads the list for that status, and the
        // selector's label must change to the picked text.
        orders.findViewById(R.id.ll_select_type).performClick();
        withText(decor(orders), "待发货").performClick();
        await(() -> count(rows) == 0);
        assertEquals("待发货", ((TextView) orders.findViewById(R.id.tv_select_order_type)).getText().toString());

        orders.findViewById(R.id.ll_select_type).performClick();
        withText(decor(orders), "全部").performClick();
        await(() -> count(rows) == 1);
        // Tapping the row opens a detail screen, and only the end of its class name is checked.
        row(rows, 0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("GameOrderActivity"));
    }

    @Test
    public void orderTabsListTheOrdersByStatus() throws IOException {
        // One order is paid and one is left pending, so each tab gets exactly one row.
        // OrderFragment shows the paid p1 order and OrderTwoFragment shows the pending p2 order,
        // named by the server's plan names.
        String paid = call("POST", "/app/aliPay/advancePay", "{\"orderID\":\"p1\"}").getAsJsonObject("data").get("orderNo").getAsString();
        call("POST", "/app/wxPay/unifiedOrder", "{\"orderID\":\"p2\"}");
        assertTrue(server.markPaid(paid));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView done = tabList(orders, OrderFragment.class);
        RecyclerView toPay = tabList(orders, OrderTwoFragment.class);
        await(() -> count(done) == 1 && count(toPay) == 1);
        assertTrue(text(row(done, 0)).contains("5-hour card"));
        assertTrue(text(row(toPay, 0)).contains("20-hour card"));
    }

    /**
     * Returns the recycler_view of the first fragment of the given class that the activity's
     * fragment manager holds, and fails the test if no such tab was added. getView is expected to
     * be non-null for a shown tab.
     */
    private static RecyclerView tabList(OrderActivity orders, Class<? extends Fragment> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    @Test
    public void priceLadderShowsThePayPictureWithoutOrdering() throws IOException {
        // goodsId g1 is the goods for which the server answers with three price steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("goodsId", "g1");
        OrderInfoActivity ladder = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        RecyclerView steps = ladder.findViewById(R.id.recycler_view);
        await(() -> count(steps) == 3);
        // Selecting the second step should put its name, Quarter, into the pay bar's total.
        row(steps, 1).findViewById(R.id.rl_vipselect).performClick();
        // the rows have a tv_total_price too: take the one in the pay bar
        View payBar = (View) withText(decor(ladder), "立即支付").getParent();
        assertEquals("Quarter", ((TextView) payBar.findViewById(R.id.tv_total_price)).getText().toString());

        // Paying before a method is chosen is refused with a toast, and no pay picture is added to
        // the window.
        withText(decor(ladder), "立即支付").performClick();
        assertEquals("请选择支付方式", toast());
        assertNull(decor(ladder).findViewById(R.id.pay_img));

        // Once a method is chosen, the pay picture appears. The orderPage call afterwards confirms
        // that the server still lists zero orders.
        withText(decor(ladder), "微信支付").performClick();
        withText(decor(ladder), "立即支付").performClick();
        await(() -> decor(ladder).findViewById(R.id.pay_img) != null);
        assertEquals(0, call("POST", "/app/order/orderPage", "{\"page\":1,\"size\":10}")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
