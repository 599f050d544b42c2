/*
 * Exercises three popups under Robolectric: the service popup on the web recharge screen, the
 * feedback and help dialog on the main screen's mine tab, and OpenGameTipsPopup. Saving a QR
 * picture is checked by registering a ByteArrayOutputStream with the shadow content resolver for
 * the image URI with id 1. The bytes the app writes then land in memory, and the test expects them
 * to be non-empty alongside the saved toast. Each test signs in through RewardsSupport first so
 * the app's requests carry a token.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.function.pup.OpenGameTipsPopup;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.lxj.xpopup.XPopup;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer-service QR popups (recharge page, mine tab's feedback/help) and the "don't show again" tips popup. */
@RunWith(RobolectricTestRunner.class)
public class ServicePopupsJobTest {

    @Test
    public void servicePopupDialsAndSavesTheWechatQr() throws Exception {
        RewardsSupport.signIn();
        // The web screen needs both the webUrl and title extras. Its ivServer button opens the
        // service popup into the window.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlWebActivity.class)
                .putExtra("webUrl", "https://testwebpc.example/rechargeActiveH5/").putExtra("title", "充值");
        UrlWebActivity web = Robolectric.buildActivity(UrlWebActivity.class, intent).setup().get();
        web.findViewById(R.id.ivServer).performClick();
        View decor = web.getWindow().getDecorView();

        decor.findViewById(R.id.tv_phone).performClick();
        // Dialing only starts an ACTION_DIAL intent for the service number, which Robolectric
        // records instead of running.
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550000000", dial.getDataString());

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The stream is bound to the URI where the saved picture is expected to be inserted, so a
        // long press that writes the image fills it.
        shadowOf(web.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        assertTrue(decor.findViewById(R.id.img_wechat).performLongClick());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.size() > 0);
        // Cancel dismisses the popup, and its views leave the window.
        decor.findViewById(R.id.tv_cancel).performClick();
        assertNull(decor.findViewById(R.id.tv_phone));
    }

    @Test
    public void mineFeedbackHelpShowsTheServersServiceQrCodes() throws Exception {
        RewardsSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The label itself is not the tab, so clickItem climbs to the clickable tab around it.
        RewardsSupport.clickItem(main, "我的");
        RewardsSupport.waitUntil("the mine tab", () -> hasText(main, "反馈帮助"));
        RewardsSupport.idle();  // the tab's QR list request answers
        RewardsSupport.clickItem(main, "反馈帮助");
        // The help entry opens an AlertDialog whose titles come from the QR list the server
        // returned.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Customer service", ((TextView) dialog.findViewById(R.id.txt_qr_title_qq)).getText().toString());
        assertEquals("Player group", ((TextView) dialog.findViewById(R.id.txt_qr_title_wx)).getText().toString());
        // the server's QR picture arrives, and a long press saves it to the gallery
        ImageView qr = dialog.findViewById(R.id.qr_wx);
        // The QR picture is loaded asynchronously, so the drawable is polled before the long
        // press.
        RewardsSupport.waitUntil("the QR picture", () -> qr.getDrawable() != null);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(main.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        assertTrue(qr.performLongClick());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.size() > 0);
    }

    /**
     * True when any view in the window contains the text. It is used as the polling condition
     * while the mine tab builds.
     */
    private static boolean hasText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void tipsPopupRemembersDontShowAgainAndRunsTheConfirmedAction() throws Exception {
        RewardsSupport.signIn();
        // A bare Activity hosts the popup, so no app screen logic runs around it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();
        new XPopup.Builder(activity).asCustom(new OpenGameTipsPopup(activity, "即将启动游戏",
                activity.getString(R.string.do_not_tips_open_again), () -> confirmed.set(true))).show();
        View decor = activity.getWindow().getDecorView();

        // One tap on sel_isctips stores isNeedOpenTips as true, and the false default means only a
        // stored value passes. Confirm then runs the callback and dismisses the popup.
        decor.findViewById(R.id.sel_isctips).performClick();
        assertTrue(SpUtil.readBoolean("isNeedOpenTips", false));
        decor.findViewById(R.id.withdraw_enter).performClick();
        assertTrue(confirmed.get());
        assertNull(decor.findViewById(R.id.withdraw_enter));

        // A second popup starts from the stored true. Two taps toggle it back to false, and the
        // true default means only a stored false passes.
        new XPopup.Builder(activity).asCustom(new OpenGameTipsPopup(activity, "即将启动游戏",
                activity.getString(R.string.do_not_tips_open_again), () -> confirmed.set(false))).show();
        decor.findViewById(R.id.sel_isctips).performClick();
        decor.findViewById(R.id.sel_isctips).performClick();
        assertFalse(SpUtil.readBoolean("isNeedOpenTips", true));
        // Cancel does not run this popup's callback, so confirmed keeps the true set by the first
        // popup.
        decor.findViewById(R.id.withdraw_cancle).performClick();
        assertTrue("cancel leaves the action undone", confirmed.get());
    }
}
