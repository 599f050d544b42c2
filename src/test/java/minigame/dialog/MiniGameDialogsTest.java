/*
 * Checks four pieces of the mini-game SDK, each on a fresh activity built before the test: the
 * logout dialog, the audio permission dialog, the raffle-fail dialog, and GIF decoding into a
 * rounded drawable. Dialog tests click a view by id and record listener calls as strings in the
 * shared calls list, then assert its exact contents and order. The GIF test writes the byte array
 * to a temp file, decodes it with GifDecodeTask and draws it through RoundRectDrawable, with
 * native graphics turned on for that test only.
 */
package minigame.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qqmini.minigame.R;
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.gif.decode.GifDecodeCallback;
import app.gif.decode.GifDecodeTask;
import app.gif.decode.RoundRectDrawable;
import login.dialog.LogoutDialog;
import minigame.core.runtime.feature.permission.AudioPermissionHelper.AudioPermissionDialogHandler;
import minigame.core.runtime.feature.raffle.RaffleController.RaffleFailListener;

/**
 * The mini-game SDK's remaining jobs as the host starts them: logout confirmation, audio permission prompt,
 * raffle-fail dialog and GIF decoding for the rounded drawable.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGameDialogsTest {

    /** 1x1 GIF89a, one white pixel. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff,
            (byte) 0xff, (byte) 0xff, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};

    /**
     * JUnit builds a new instance for each test, so every assertion on this list sees only that
     * test's calls.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void logoutConfirmationShowsAccountAndSignsOut() {
        MiniSDK.init(activity);
        OpenSdkLoginInfo info = new OpenSdkLoginInfo();
        info.setLoginType(2);
        info.setPayOpenId("openid");
        Bundle result = new Bundle();
        result.putParcelable("KEY_OPENSDKINFO", info);
        // Stores a login of type 2 with open id openid through the manager, so that LogoutDialog
        // has an account to show.
        OpenSdkLoginManager.callReceiver(null, true, result);

        LogoutDialog dialog = new LogoutDialog(activity, null);
        dialog.show();
        TextView account = dialog.findViewById(com.tencent.qqmini.minigame.opensdk.R.id.login_account);
        assertEquals("QQ账号 openid", account.getText().toString());
        dialog.findViewById(com.tencent.qqmini.minigame.opensdk.R.id.aouth_logout_conform).performClick();
        assertFalse(dialog.isShowing());
        // Once logout is confirmed, the stored user must be gone, so getUserInfoFromSp returns
        // null.
        assertNull(OpenSdkLoginManager.getUserInfoFromSp(activity));
    }

    @Test
    public void audioPermissionReportsChoice() {
        // The handler records each answer as allowed=true or allowed=false.
        AudioPermissionDialogHandler handler = allowed -> calls.add("allowed=" + allowed);
        // A new dialog is built for each id. All three clicks must dismiss it, but only two
        // produce a callback: the settings button closes without calling the handler.
        for (int id : new int[]{R.id.tv_allowed, R.id.tv_refused, R.id.btn_settings}) {
            PermissionDialog dialog = new PermissionDialog(activity);
            dialog.callback = handler;
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("allowed=true", "allowed=false"), calls);
    }

    private RaffleFailDialog showRaffleFail(boolean share, boolean watchAd) {
        RaffleFailDialog dialog = new RaffleFailDialog(activity, false, new RaffleFailListener() {
            @Override public void onAgain() { calls.add("again"); }
            @Override public void onClose() { calls.add("close"); }
            @Override public void onShare() { calls.add("share"); }
            @Override public void onWatchAd() { calls.add("watchAd"); }
        });
        // The button flags are set after construction but before show, which is the order the
        // tests rely on for the share and watch-ad buttons to appear.
        dialog.hasFirstButton = share;
        dialog.hasSecondButton = watchAd;
        dialog.show();
        return dialog;
    }

    @Test
    public void raffleFailAgainAndCloseDismiss() {
        RaffleFailDialog again = showRaffleFail(false, false);
        // Again and close each dismiss the dialog and report in click order, giving again then
        // close.
        again.findViewById(R.id.mini_sdk_raffle_fail_again_text).performClick();
        assertFalse(again.isShowing());
        RaffleFailDialog close = showRaffleFail(false, false);
        close.findViewById(R.id.mini_sdk_raffle_fail_close_button).performClick();
        assertFalse(close.isShowing());
        assertEquals(List.of("again", "close"), calls);
    }

    @Test
    public void raffleFailShareAndWatchAdStayOpenAndLockForASecond() {
        RaffleFailDialog both = showRaffleFail(true, true);
        // Share and watch ad keep the dialog open. After the watch-ad click, its button stays
        // unclickable until the looper is advanced.
        both.findViewById(R.id.mini_sdk_raffle_fail_fisrt_button_image).performClick();
        both.findViewById(R.id.mini_sdk_raffle_fail_second_button_image).performClick();
        assertTrue(both.isShowing());
        assertFalse(both.secondButtonImage.isClickable());
        // Advancing the main looper by one second runs the delayed step that makes the button
        // clickable again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(both.secondButtonImage.isClickable());

        // With only watch ad enabled, the common button is wired to it, which gives the second
        // watchAd entry.
        RaffleFailDialog adOnly = showRaffleFail(false, true);
        adOnly.findViewById(R.id.mini_sdk_raffle_fail_common_button_image).performClick();
        assertEquals(List.of("share", "watchAd", "watchAd"), calls);
    }

    /** ImageDecoder needs Robolectric's native graphics; in the default (legacy) mode it cannot decode a file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gifDecodesIntoRoundedDrawable() throws Exception {
        File file = File.createTempFile("tiny", ".gif");
        Files.write(file.toPath(), GIF);
        Drawable[] decoded = new Drawable[1];
        // run is called directly on the test thread, so the callback has already fired when the
        // assertion runs. The movie and failed callbacks add to calls, which the last assertion
        // requires to stay empty.
        new GifDecodeTask(file, 20, 20, new GifDecodeCallback() {
            @Override public void onDecoded(Movie movie) { calls.add("movie"); }
            @Override public void onDecoded(Drawable drawable) { decoded[0] = drawable; }
            @Override public void onFailed() { calls.add("failed"); }
        }).run();
        // The drawable path is expected, with an intrinsic width of 20, the size passed to the
        // task.
        assertEquals(20, decoded[0].getIntrinsicWidth());

        RoundRectDrawable rounded = new RoundRectDrawable();
        rounded.setWidth(20);
        rounded.setHeight(20);
        rounded.setRadius(10f);
        rounded.loadGif(file);
        // The looper is idled so that any work loadGif posted runs before the drawable is drawn.
        ShadowLooper.idleMainLooper();
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        rounded.setBounds(0, 0, 20, 20);
        rounded.draw(new Canvas(shown));
        // A radius of 10 on 20×20 bounds gives a full circle: the centre shows the white image,
        // and the corner at (0, 0) lies outside the curve and stays transparent.
        assertEquals(Color.WHITE, shown.getPixel(10, 10));
        assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));
        // Neither the movie callback nor onFailed ran during either decode.
        assertTrue(calls.isEmpty());
    }
}
