/*
 * Exercises browsing on the main, search, game detail, cloud-game goods and order screens against
 * the backend through HomeBackend, signed in once in setUp. Screens load asynchronously, so each
 * test waits with HomeBackend.waitUntil before asserting. Navigation is checked with
 * HomeBackend.nextStarted, which returns the intent a screen started for a given class. Expected
 * names, counts and texts come from the backend's seed, and the token from setUp serves direct API
 * calls that prepare or check server state.
 */
package com.brivofen.kuka.function.maintable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.details.view.AllGameListFragment;
import com.brivofen.kuka.function.details.view.AllGamesFragment;
import com.brivofen.kuka.function.maintable.view.CloudGameDetailActivity;
import com.brivofen.kuka.function.maintable.view.GameDetailActivity;
import com.brivofen.kuka.function.maintable.view.GameOrderActivity;
import com.brivofen.kuka.function.maintable.view.GameSearchActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Browsing jobs: the game hall, search, a game's detail with reservation, the cloud-game goods page (found by search) starting its game, and a bought order. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = HomeBackend.signIn();
    }



    /**
     * Finds the game hall among the main screen's fragments, then the first game list page among
     * the hall's child fragments that has a view. The result is null until such a page has been
     * created, which is why callers wait on it.
     */
    private static AllGameListFragment firstPage(FragmentActivity a) {
        for (Fragment hall : a.getSupportFragmentManager().getFragments()) {
            if (!(hall instanceof AllGamesFragment)) continue;
            for (Fragment f : hall.getChildFragmentManager().getFragments()) {
                if (f instanceof AllGameListFragment && f.getView() != null) return (AllGameListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void gameHallListsCategoriesPagesAGameListAndOpensAGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the game hall tab.
        main.findViewById(R.id.rl_yxk).performClick();
        HomeBackend.waitUntil(() -> firstPage(main) != null && firstPage(main).getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() > 0);
        AllGamesFragment hall = null;
        // Keeps the last game hall found; the wait above ensured that one exists.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AllGamesFragment) hall = (AllGamesFragment) f;
        // The hall's own list holds the three categories.
        assertEquals(3, hall.getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        AllGameListFragment page = firstPage(main);
        RecyclerView games = page.getView().findViewById(R.id.recycler_view);
        // category "1" of the seed: Star Runner and Iron Knight; the next page is empty
        assertEquals(2, games.getAdapter().getItemCount());
        // Paging is triggered by calling the load-more listener directly with the page's refresh
        // layout.
        page.onLoadMore(page.getView().findViewById(R.id.sf_refresh));
        // Waits for the load to end before counting, so the unchanged two shows that no rows were
        // added.
        HomeBackend.waitUntil(() -> !((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.getView().findViewById(R.id.sf_refresh)).isLoading());
        assertEquals(2, games.getAdapter().getItemCount());
        // The first row is game 101, whose id the detail intent carries.
        HomeBackend.laidOut(games).getChildAt(0).performClick();
        assertEquals("101", HomeBackend.nextStarted(main, GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void gameHallPagesAndCloudGameTabsOutliveARecreate() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_yxk).performClick();
        HomeBackend.waitUntil(() -> firstPage(main.get()) != null);
        // recreate() rebuilds the main screen from saved state. The tab is chosen again, and the
        // restored list must load its two games.
        main.recreate();
        main.get().findViewById(R.id.rl_yxk).performClick();
        HomeBackend.waitUntil(() -> firstPage(main.get()) != null && firstPage(main.get()).getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() == 2);

        // The goods page is opened straight from an intent that carries only the game id.
        Intent intent = new Intent(app, CloudGameDetailActivity.class).putExtra("gameId", "102");
        ActivityController<CloudGameDetailActivity> page = Robolectric.buildActivity(CloudGameDetailActivity.class, intent).setup();
        HomeBackend.waitUntil(() -> HomeBackend.showsText(page.get().getWindow().getDecorView(), "Race across the dunes."));
        // After the rebuild the description must show again, so the page has to bring its text
        // back from saved state or load it anew.
        page.recreate();
        HomeBackend.waitUntil(() -> HomeBackend.showsText(page.get().getWindow().getDecorView(), "Race across the dunes."));
    }

    @Test
    public void searchShowsMatchesKeepsHistoryAndReservesTheGame() throws Exception {
        GameSearchActivity search = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Star");
        search.findViewById(R.id.tv_search).performClick();
        HomeBackend.waitUntil(() -> HomeBackend.count(search, R.id.rv_game) == 1);
        // The term just searched shows as the first history label.
        assertEquals("Star", ((TextView) ((android.view.ViewGroup) search.findViewById(R.id.lable)).getChildAt(0)).getText().toString());
        RecyclerView list = HomeBackend.laidOut(search.findViewById(R.id.rv_game));
        assertEquals("Star Runner", ((TextView) list.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = HomeBackend.nextStarted(search, GameDetailActivity.class);

        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class, detail).setup().get();
        HomeBackend.waitUntil(() -> "Star Runner".contentEquals(((TextView) page.findViewById(R.id.tv_game_name)).getText()));
        TextView reserve = page.findViewById(R.id.tv_appointment);
        // Before reserving, the button reads 预约; the server's answer switches it to 已预约.
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        HomeBackend.waitUntil(() -> "已预约".contentEquals(reserve.getText()));
        // The server's own record of the game confirms the reservation as appointmentStatus 1.
        JsonObject d = HomeBackend.call("GET", "/app/home/getDetailById/101", token, null).getAsJsonObject("data");
        assertEquals("1", d.get("appointmentStatus").getAsString());
    }

    @Test
    public void cloudGameFoundBySearchSharesCallsServiceAndStartsTheStream() {
        // a cloud game found by search opens its goods page
        GameSearchActivity search = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Desert");
        search.findViewById(R.id.tv_search).performClick();
        HomeBackend.waitUntil(() -> HomeBackend.count(search, R.id.rv_game) == 1);
        HomeBackend.laidOut(search.findViewById(R.id.rv_game)).getChildAt(0).performClick();
        Intent intent = HomeBackend.nextStarted(search, CloudGameDetailActivity.class);
        CloudGameDetailActivity page = Robolectric.buildActivity(CloudGameDetailActivity.class, intent).setup().get();
        HomeBackend.waitUntil(() -> HomeBackend.showsText(page.getWindow().getDecorView(), "Desert Rally"));
        // Sharing ends with the cancelled-share toast here.
        page.findViewById(R.id.iv_share).performClick();
        HomeBackend.waitUntil(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.ll_server).performClick();
        // The service popup is found through the window's decor view.
        assertNotNull(page.getWindow().getDecorView().findViewById(R.id.service_img));

        // 开始游戏: the server grants a session, the tips popup is confirmed and the stream opens
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        page.findViewById(R.id.tv_open).performClick();
        // The tips popup is up once its confirm button appears in the window.
        HomeBackend.waitUntil(() -> page.getWindow().getDecorView().findViewById(R.id.withdraw_enter) != null);
        page.getWindow().getDecorView().findViewById(R.id.withdraw_enter).performClick();
        Intent stream = HomeBackend.nextStarted(page, HmCloudMainActivity.class);
        // The stream screen receives the game as a serialized HmOpenGameBean that carries its
        // package name.
        assertEquals("com.example.desertrally", ((HmOpenGameBean) stream.getSerializableExtra("hmOpenGameBean")).getGamePackageName());
    }

    @Test
    public void paidGameOrderShowsItsCdKeyAndCopiesIt() throws Exception {
        // Creates a one-item order for goods 101 through the API and then marks it paid on the
        // server, so the page opens on a paid order.
        JsonObject order = HomeBackend.call("POST", "/app/game-order/createGameGoodsOrder", token,
                "{\"mid\":\"1011\",\"gameGoodsId\":\"101\",\"gameId\":\"101\",\"count\":1,\"payType\":1}").getAsJsonObject("data");
        String sn = order.get("orderNo").getAsString();
        HomeBackend.server().markPaid(sn);
        Intent intent = new Intent(app, GameOrderActivity.class).putExtra("orderSn", sn).putExtra("paySuccess", true);
        GameOrderActivity page = Robolectric.buildActivity(GameOrderActivity.class, intent).setup().get();
        // One CD key is expected for a count of one.
        HomeBackend.waitUntil(() -> HomeBackend.count(page, R.id.rv_cd_key) == 1);
        assertEquals("Star Runner", ((TextView) page.findViewById(R.id.tv_game_name)).getText().toString());
        RecyclerView keys = HomeBackend.laidOut(page.findViewById(R.id.rv_cd_key));
        keys.getChildAt(0).findViewById(R.id.tv_buy_now).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the key, which the seed builds from the order number, on the clipboard.
        assertEquals("KUKA-" + sn + "-1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_pay_status).getVisibility());
    }
}
