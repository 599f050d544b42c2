/*
 * Runs a full feedback round trip on FeedbackActivity. It opens the picture tip and confirms it,
 * then hands the form a small PNG as if the picker had returned it. Next it picks feedback type 3,
 * types content and submits, then waits for the success dialog. The server's report list must hold
 * the type, the text and an uploaded http URL for the picture. Refreshing the my-feedback fragment
 * must show one row with that type's title.
 */
package com.brivofen.kuka.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.view.FeedbackActivity;
import com.brivofen.kuka.function.details.view.FeedbackFragment;
import com.brivofen.kuka.function.details.view.MyFeedbackFragment;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Feedback with a picture: the upload, the report the server keeps, and the "my feedback" list. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackWithPictureReachesTheServerAndShowsInMyFeedback() throws Exception {
        String token = RewardsSupport.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackFragment form = fragment(activity, FeedbackFragment.class);
        View decor = activity.getWindow().getDecorView();

        // Adding a picture first shows a tip dialog in the activity's decor. Ticking its box and
        // confirming is what stores isNeedPicTips.
        form.requireView().findViewById(R.id.iv_add_pic).performClick();
        decor.findViewById(R.id.sel_isctips).performClick();  // the tip: don't show it again
        decor.findViewById(R.id.withdraw_enter).performClick();  // its confirm opens the picker
        assertTrue(SpUtil.readBoolean("isNeedPicTips", false));
        File picture = new File(activity.getCacheDir(), "shot.png");
        // A real 8 by 8 PNG is written to the cache directory, so the upload sends an actual image
        // file.
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The fragment's onActivityResult is called directly with a file URI, in place of the
        // system picker.
        form.onActivityResult(321, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        form.requireView().findViewById(R.id.tvFeedbackType3).performClick();
        ((EditText) form.requireView().findViewById(R.id.et_input)).setText("画面卡顿");
        form.requireView().findViewById(R.id.txtFeedbackConfirm).performClick();
        RewardsSupport.waitUntil("the success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The first entry of the report page is taken as this test's report; the list is expected
        // to hold only this user's new one.
        JsonObject report = RewardsSupport.call("POST", "/report/reportPage", token, "{\"page\":1,\"size\":10}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // Type 3 comes from tapping tvFeedbackType3 above.
        assertEquals(3, report.get("type").getAsInt());
        assertEquals("画面卡顿", report.get("content").getAsString());
        // The picture must have been uploaded and stored as a URL, not as the local file path.
        assertTrue(report.get("errorUrl").getAsString().startsWith("http"));

        MyFeedbackFragment mine = fragment(activity, MyFeedbackFragment.class);
        // The list is refreshed by hand after submitting, so that it reloads from the server.
        mine.onRefresh(mine.requireView().findViewById(R.id.sf_refresh));
        RecyclerView list = mine.requireView().findViewById(R.id.recycler_view);
        RewardsSupport.waitUntil("my feedback list", () -> list.getAdapter().getItemCount() == 1);
        // The RecyclerView is measured and laid out so that its first row exists as a child view
        // before it is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_feedback_title);
        assertEquals("问题类型:功能异常", title.getText().toString());
    }

    /**
     * Finds the first fragment of the class among those the support fragment manager holds, and
     * fails when none is attached.
     */
    private static <T extends Fragment> T fragment(FeedbackActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
