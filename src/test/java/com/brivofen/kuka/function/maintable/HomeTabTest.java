/*
 * Checks what the main screen does right after sign-in: the start-up announcement, the home
 * sections from the server, and the choice between the launch ad and the update popup. That choice
 * hangs on the installed version name, which installedVersion rewrites in Robolectric's package
 * manager; it must be called before the screen is built. Popups are found either among shown
 * dialogs or through the window's decor view, and every check waits for the asynchronous server
 * answers.
 */
package com.brivofen.kuka.function.maintable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.view.MsgDetailActivity;
import com.brivofen.kuka.function.maintable.dialog.MsgNoticeDialog;
import com.brivofen.kuka.function.maintable.view.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Jobs of the home tab, as the main screen opens it after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HomeBackend.signIn();
    }

    /**
     * Re-installs the app's own package info with the given version name, which the screen later
     * sets against the server's version.
     */
    private void installedVersion(String versionName) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = versionName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Gives the first MsgNoticeDialog still showing, or null. Waits poll this until the
     * announcement is up.
     */
    private static MsgNoticeDialog notice() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MsgNoticeDialog && d.isShowing()) return (MsgNoticeDialog) d;
        }
        return null;
    }

    @Test
    public void startUpAnnouncementShowsAndOpensItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeBackend.waitUntil(() -> notice() != null);
        Dialog notice = notice();
        assertEquals("Welcome to Kuka", ((TextView) notice.findViewById(R.id.tv_content_msgnotice)).getText().toString());
        notice.findViewById(R.id.text_confirm_msgnotice).performClick();
        assertNotNull("the notice opens the message detail", HomeBackend.nextStarted(main, MsgDetailActivity.class));
    }

    @Test
    public void homeShowsTheServerSectionsAndTheAdWhenNoUpdate() throws Exception {
        installedVersion("1.0.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home lists fill in asynchronously; rows in the horizontal list mean the sections
        // have arrived.
        HomeBackend.waitUntil(() -> {
            RecyclerView list = main.findViewById(R.id.recycler_view_horizontal);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        TextView sectionTitle = main.findViewById(R.id.tv_game_map);
        assertEquals("Hot now", sectionTitle.getText().toString());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recycler_view_horizontal)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recycler_view_vertical3)).getAdapter().getItemCount());
        // the seed's version equals the installed one: no update popup, the launch ad shows instead
        HomeBackend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ad_image_view) != null);
        // The update popup's version text appears nowhere in the window.
        assertNull(main.getWindow().getDecorView().findViewById(R.id.tv_version));
    }

    @Test
    public void newerServerVersionOpensTheUpdatePopupAndItsDownload() throws Exception {
        installedVersion("0.9.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // The update popup is up once its version label is in the window, and the label carries
        // the server's version.
        HomeBackend.waitUntil(() -> decor.findViewById(R.id.tv_version) != null);
        assertEquals("V1.0.0", ((TextView) decor.findViewById(R.id.tv_version)).getText().toString());
        // The permission is granted before the tap, which takes the popup straight to the
        // download.
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        decor.findViewById(R.id.tv_up_sylste).performClick();
        // storage access held: the update popup closes and the download popup takes its place
        assertNull(decor.findViewById(R.id.tv_version));
        assertNotNull(decor.findViewById(R.id.myProgressBar));
        // the APK arrives from the server; the update library's stand-in then refuses the install
        HomeBackend.waitUntil(() -> "安装失败".equals(ShadowToast.getTextOfLatestToast()));
        // The download popup is gone once the install has failed.
        assertNull(decor.findViewById(R.id.myProgressBar));
        // the package was kept in the app's own cache, not in shared storage
        assertTrue(new File(app.getCacheDir(), "banmi_330.apk").length() > 0);
    }
}
