/*
 * Exercises the virtual gamepad editor from start to finish. An overlay view is added to an
 * activity, registered with HmIMEManager, and loaded with the gamepad layout that
 * HmVirtualDeviceManager builds for a 1920×1080 container and one game package. In edit mode the
 * test adds one button through the add dialog and saves through a confirm dialog. It then reads
 * the saved JSON from SharedPreferences and reloads layouts, to check that the change is kept per
 * package.
 */
package com.privilin.hmcp.virtual.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.privilin.hmcp.utils.HmIMEManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HmVirtualEditLayoutTest {

    @Test
    public void addedGamepadButtonIsSavedAndReloaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        HmVirtualTextureView overlay = new HmVirtualTextureView(activity);
        root.addView(overlay);
        HmIMEManager.getInstance().setInputView(overlay);
        HmVirtualDeviceManager.get().updateContainerWH(1920, 1080);
        HmVirtualDeviceManager.get().loadingLayoutFromJson(null, "com.game.edit", activity);
        overlay.loadVirtualData(HmVirtualDeviceManager.get().getXboxLayout(), HmVirtualDeviceManager.TYPE_STICK);

        overlay.enterEditModel();
        // The main looper is idled so that anything enterEditModel posted has run before
        // operatorView is used.
        ShadowLooper.idleMainLooper();
        overlay.operatorView.findViewById(com.privilin.hmcp.R.id.tvAddBtn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(com.privilin.hmcp.R.id.imgA).performClick();
        overlay.operatorView.findViewById(com.privilin.hmcp.R.id.tvSave).performClick();
        // The save button opens another dialog, and its tvSure must be clicked before the layout
        // is read from preferences below.
        ShadowDialog.getLatestDialog().findViewById(com.privilin.hmcp.R.id.tvSure).performClick();

        // The layout is read from the HmVirtualDeviceManager preferences file, under the package
        // name followed by _0.
        String saved = activity.getSharedPreferences("HmVirtualDeviceManager", Context.MODE_PRIVATE).getString("com.game.edit_0", "");
        List<HmVirtualViewBean> beans = JSON.parseArray(saved, HmVirtualViewBean.class);
        // The 15 default entries plus the one added button give 16. The new entry is last, at
        // index 15, and is expected to carry key code 4096.
        assertEquals(16, beans.size());
        assertEquals(4096, beans.get(15).getKeys().get(0).getCode());
        HmVirtualDeviceManager.get().loadingLayoutFromJson(null, "com.game.edit", activity);
        // Loading again for the same package picks up the saved 16 entries instead of the default
        // set.
        assertEquals(16, HmVirtualDeviceManager.get().getXboxLayout().size());
        // another game keeps the default gamepad
        HmVirtualDeviceManager.get().loadingLayoutFromJson(null, "com.game.other", activity);
        assertEquals(15, HmVirtualDeviceManager.get().getXboxLayout().size());
    }
}
