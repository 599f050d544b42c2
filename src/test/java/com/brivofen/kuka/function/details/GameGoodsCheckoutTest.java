/*
 * Follows the purchase path for game goods. It opens the home tab, waits for two entries in the
 * horizontal list, and taps the second one's picture. It then builds the CloudGameDetailActivity
 * from the started intent, waits for the game's title, and opens the buy sheet. The sheet must
 * list one type containing Deluxe. Paying ends in the failure toast, and the server then reports
 * one order for the user with status -1 while the detail page stays open.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.StartSupport;
import com.brivofen.kuka.function.maintable.view.CloudGameDetailActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Game goods bought from the cloud game's page, opened from the home list: the order is made and stays unpaid when Alipay cancels. */
@RunWith(RobolectricTestRunner.class)
public class GameGoodsCheckoutTest extends PayTestSupport {

    @Test
    public void skuOrderIsCreatedAndStaysUnpaid() throws IOException {
        // the home list's cloud game (type "3") opens the goods page
        MainActivity main = openMain(R.id.rl_home);
        RecyclerView home = main.findViewById(R.id.recycler_view_horizontal);
        // The backend is expected to return two home entries, and row 1, the second one, is the
        // cloud game.
        await(() -> count(home) == 2);
        row(home, 1).findViewById(R.id.iv_pic).performClick();
        // Earlier started intents are skipped, and the detail activity is built from its exact
        // intent so that it gets the extras.
        Intent intent = StartSupport.nextStarted(main, CloudGameDetailActivity.class);
        CloudGameDetailActivity detail = Robolectric.buildActivity(CloudGameDetailActivity.class, intent).setup().get();
        await(() -> withText(detail.getWindow().getDecorView(), "Desert Rally") != null);
        ((View) withText(detail.getWindow().getDecorView(), "立即购买").getParent()).performClick();
        // The sheet loads its types asynchronously, so the test waits for a dialog that already
        // contains rv_type.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_type) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetRoot = sheet.getWindow().getDecorView();
        RecyclerView types = sheetRoot.findViewById(R.id.rv_type);
        assertEquals(1, count(types));
        assertTrue(text(row(types, 0)).contains("Deluxe"));

        withText(sheetRoot, "立即付款").performClick();
        await(() -> "支付失败".equals(toast()));
        assertFalse(detail.isFinishing());
        JsonObject orders = call("POST", "/app/game-order/getMyOrderList", "{\"page\":1,\"size\":10}").getAsJsonObject("data");
        assertEquals(1, orders.getAsJsonArray("list").size());
        // Only one order exists, which shows that the failed payment created exactly one order and
        // left it with status -1.
        assertEquals(-1, orders.getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
