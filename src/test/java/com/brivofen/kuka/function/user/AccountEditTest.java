/*
 * Robolectric tests that edit a signed-in user's profile and real name through PersonInfoActivity,
 * UpdateNameActivity and RzhNameActivity, then read the saved values back from the backend with
 * the test's token. Each test signs in its own number so the edits never overlap. The profile
 * screen is built from the stored userInfo. Dialogs are driven through the latest alert dialog and
 * the NumberPicker found inside it.
 */
package com.brivofen.kuka.function.user;

import static com.brivofen.kuka.StartSupport.click;
import static com.brivofen.kuka.StartSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.StartSupport;
import com.brivofen.kuka.function.user.view.PersonInfoActivity;
import com.brivofen.kuka.function.user.view.RzhNameActivity;
import com.brivofen.kuka.function.user.view.UpdateNameActivity;
import com.brivofen.kuka.utils.SpUtil;

import java.io.Serializable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Profile edits and real-name verification of a signed-in user, checked on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountEditTest {

    @Before
    public void setUp() {
        // Starts the backend for every test, before any sign-in.
        StartSupport.backend();
    }

    /** The profile screen as MineFragment opens it: the stored userInfo in the "bundle" extra. */
    private static PersonInfoActivity profileScreen() {
        Bundle bundle = new Bundle();
        // Needs a sign-in to have stored userInfo first; the value goes under the extra keys the
        // profile screen is opened with.
        bundle.putSerializable("userInfo", (Serializable) SpUtil.readObject("userInfo", ""));
        Intent intent = new Intent().putExtra("bundle", bundle);
        return Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
    }

    /** Picks the item at index in the picker dialog the screen just opened and confirms it. */
    private static void pick(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A depth-first search returns the first NumberPicker under the dialog's decor view.
        NumberPicker wheel = find(dialog.getWindow().getDecorView());
        // setValue takes a value, which equals the index only when the picker's minimum is 0.
        wheel.setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        // null tells the caller that this branch has no picker, so the search moves on to the next
        // child.
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void genderAndAgeAreSavedOnTheServer() throws Exception {
        String token = StartSupport.signIn("13900000041");
        PersonInfoActivity profile = profileScreen();
        profile.findViewById(R.id.ll_item_sex).performClick();
        // Index 1 must show 女 and be saved as gender 2 on the server.
        pick(1);
        StartSupport.waitUntil("gender saved", () -> "女".equals(text(profile, R.id.tv_sex)));
        assertEquals(2, StartSupport.profile(token).get("gender").getAsInt());

        profile.findViewById(R.id.ll_item_age).performClick();
        // Index 7 must be shown and saved as age 25.
        pick(7);
        StartSupport.waitUntil("age saved", () -> "25".equals(text(profile, R.id.tv_age)));
        assertEquals(25, StartSupport.profile(token).get("age").getAsInt());
    }

    @Test
    public void nicknameIsSavedAndReturnedToTheProfile() throws Exception {
        String token = StartSupport.signIn("13900000051");
        PersonInfoActivity profile = profileScreen();
        profile.findViewById(R.id.ll_item_name).performClick();
        UpdateNameActivity edit = StartSupport.next(profile, UpdateNameActivity.class);
        // A seven-character name is refused with the toast below and the screen stays open; the
        // two-character name then goes through.
        type(edit, R.id.et_input_name, "一二三四五六七");
        click(edit, "保存");
        assertEquals("昵称最多输入六位哦", StartSupport.lastToast());
        type(edit, R.id.et_input_name, "小酷");
        click(edit, "保存");
        StartSupport.waitUntil("nickname saved", edit::isFinishing);
        // The screen returns the new name through its result, with code 1002 and the extra
        // newName, and also saves it on the server.
        assertEquals(1002, shadowOf(edit).getResultCode());
        assertEquals("小酷", shadowOf(edit).getResultIntent().getStringExtra("newName"));
        assertEquals("小酷", StartSupport.profile(token).get("nickName").getAsString());
    }

    @Test
    public void realNameVerificationMarksTheUserVerified() throws Exception {
        String token = StartSupport.signIn("13900000061");
        RzhNameActivity rzh = Robolectric.buildActivity(RzhNameActivity.class).setup().get();
        // Confirming with empty fields must show the toast checked on the next line.
        rzh.findViewById(R.id.tv_determine).performClick();
        assertEquals("请输入姓名", StartSupport.lastToast());
        type(rzh, R.id.et_input_name, "张三");
        type(rzh, R.id.et_input_card, "110101199003070011");
        rzh.findViewById(R.id.tv_determine).performClick();
        // The screen finishes once verification succeeds, and by then the stored USER_RZH flag
        // must be true.
        StartSupport.waitUntil("verified", rzh::isFinishing);
        assertTrue(SpUtil.readBoolean("USER_RZH", false));
        assertEquals("张三", StartSupport.profile(token).get("realName").getAsString());
    }
}
