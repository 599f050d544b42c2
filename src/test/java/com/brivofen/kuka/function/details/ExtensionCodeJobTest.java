/*
 * Signs in with RewardsSupport, opens ExtensionCodeActivity, and waits until the promo code text
 * reads K plus the user's id. It then checks that a QR bitmap is shown, that the copy button puts
 * the code on the clipboard, and that saving the picture goes through a tip dialog first. Only
 * after the tip is confirmed does a gallery insert and a written image appear in Robolectric's
 * content resolver.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.view.ExtensionCodeActivity;
import com.brivofen.kuka.utils.SpUtil;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The promo code and QR from the server, copied to the clipboard and saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionCodeJobTest {

    @Test
    public void promoCodeAndQrShowAndSaveAfterTheTip() throws Exception {
        String token = RewardsSupport.signIn();
        String id = RewardsSupport.call("GET", "/app/userInfo", token, null).getAsJsonObject("data").get("id").getAsString();
        // Storage permissions are granted up front, so the save path does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExtensionCodeActivity activity = Robolectric.buildActivity(ExtensionCodeActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_invite_code);
        // The code is loaded from the server after creation, so the test polls the TextView
        // instead of reading it once.
        RewardsSupport.waitUntil("the promo code", () -> ("K" + id).equals(code.getText().toString()));
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qcode)).getDrawable()).getBitmap());

        activity.findViewById(R.id.tv_invite_code_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K" + id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.tv_save_qcode).performClick();
        View decor = activity.getWindow().getDecorView();
        // Tapping save only opens the tip, so no insert into the images table may exist yet.
        assertTrue("nothing is saved before the tip is confirmed",
                shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                        .noneMatch(insert -> insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Registers an output stream for row id 1 of the images table. That is the URI the insert
        // is expected to return, so the image bytes end up in the gallery buffer.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        // Ticking the box before confirming is what makes isNeedSavePicTips true at the end.
        decor.findViewById(R.id.sel_isctips).performClick();  // don't show the tip again
        decor.findViewById(R.id.withdraw_enter).performClick();
        RewardsSupport.waitUntil("the save", () -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the picture is inserted into the gallery",
                shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                        .anyMatch(insert -> insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
        // Any byte written counts, because the stream holds whatever the app compressed.
        assertTrue("a JPEG is written", gallery.size() > 0);
        assertTrue(SpUtil.readBoolean("isNeedSavePicTips", false));
    }
}
