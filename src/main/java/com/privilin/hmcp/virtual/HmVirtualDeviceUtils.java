/*
 * Collects stateless helpers used by the virtual control overlay: unit conversion, context
 * unwrapping, touch geometry, button image lookup and drawing, position rounding, screen size and
 * a key-press vibration. It also builds the two pages of the full soft keyboard as lists of key
 * beans through key, shifted and special, with columns counted from 1. Each getFullKB call returns
 * a new list, so a caller can change it without affecting later calls.
 */
package com.privilin.hmcp.virtual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.WindowManager;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the virtual overlay: sizes, geometry, button images, vibration and the key grids of
 * the full soft keyboard.
 */
public class HmVirtualDeviceUtils {

    /**
     * The Shift key code, shared by the plain Shift keys and by every shifted() combination.
     */
    private static final int SHIFT = 16;

    public static int dp2px(int dp, Context context) {
        // Adding 0.5 before the int cast rounds rather than truncates: 10 dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Unwraps context wrappers down to the Activity; null when there is none.
     */
    public static Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Angle of (x, y) around the centre (cx, cy) in degrees 0..360, counterclockwise from the
     * right, with screen y turned upward (a point straight above the centre gives 90).
     */
    public static double getAngle(float x, float y, float cx, float cy) {
        // atan2 gets cy - y, not y - cy, because screen y grows downward; a point below the centre
        // gives -90, which is shifted to 270.
        double angle = Math.toDegrees(Math.atan2(cy - y, x - cx));
        return angle < 0 ? angle + 360 : angle;
    }

    /**
     * The image scaled to w x h; null when the size is empty or the image cannot be loaded.
     */
    public static Bitmap getBitmapByImgID(Context context, int resId, int w, int h) {
        if (w <= 0 || h <= 0) {
            return null;
        }
        try {
            // The drawable is drawn into a fresh ARGB_8888 bitmap of exactly w x h, so the image
            // is stretched to that size whatever its own aspect; a missing resource ends in the
            // catch and null.
            Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The pressed and released images of a button: {down, up}. START and SELECT of the gamepad and
     * the mouse wheel have their own images, every other button the round key.
     */
    public static int[] getBtnBgID(String name, int sourceType, int keyType) {
        // Wheel key types are checked before the source type, so they win for any source.
        if (keyType == HmVirtualDeviceManager.KEY_TYPE_BTN_MOUSE_WHEEL_UP) {
            return new int[]{R.mipmap.hm_vir_mouse_wheel_top_down, R.mipmap.hm_vir_mouse_wheel_top_up};
        }
        if (keyType == HmVirtualDeviceManager.KEY_TYPE_BTN_MOUSE_WHEEL_DOWN) {
            return new int[]{R.mipmap.hm_vir_mouse_wheel_bottom_down, R.mipmap.hm_vir_mouse_wheel_bottom_up};
        }
        // START and SELECT get their own images only under TYPE_STICK; the same names under
        // another source fall through to the round key.
        if (sourceType == HmVirtualDeviceManager.TYPE_STICK) {
            if ("START".equals(name)) {
                return new int[]{R.mipmap.hm_vir_xbox_start_down, R.mipmap.hm_vir_xbox_start_up};
            }
            if ("SELECT".equals(name)) {
                return new int[]{R.mipmap.hm_vir_xbox_select_down, R.mipmap.hm_vir_xbox_select_up};
            }
        }
        return new int[]{R.mipmap.hm_vir_btn_down, R.mipmap.hm_vir_btn_up};
    }

    /**
     * Rounds to three decimals (half up), the precision of positions in saved layouts.
     */
    public static double getDecimalAfterThereSize(float value) {
        // Going through Float.toString rounds the float's shortest decimal text rather than its
        // exact binary value, so 0.1235f becomes 0.124 as written.
        return new BigDecimal(Float.toString(value)).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The full size of the display in pixels.
     */
    public static Point getDisplayMetrics(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealSize includes the area of system bars; if the window manager is missing or
            // reports zero, the resource display metrics are used instead.
            wm.getDefaultDisplay().getRealSize(point);
        }
        if (point.x == 0 || point.y == 0) {
            point.set(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        }
        return point;
    }

    public static boolean isInRect(float x, float y, Rect rect) {
        // Edges count as inside, and a null rect is never hit.
        return rect != null && x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    /**
     * A short tick on key press; nothing when the device has no vibrator or it may not be used.
     */
    public static void vibrator(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 20 ms one-shot at default amplitude; VibrationEffect exists only from API 26,
                // so older releases take the plain duration call.
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(20);
            }
        } catch (Exception e) {
            // no permission to vibrate
        }
    }

    /**
     * Builds a plain key: the fourth argument is fixed at 1, columnNum is passed as given, the
     * flag is false, and there is one KeysDTO with the name and code.
     */
    private static HmVirFullKeyBoardInfoBean key(String name, int row, int column, int columnNum, int code) {
        return new HmVirFullKeyBoardInfoBean(name, row, column, 1, columnNum, false, new HmVirtualViewBean.KeysDTO(name, code));
    }

    private static HmVirFullKeyBoardInfoBean shifted(String name, int row, int column, int code) {
        // Lists Shift before the key itself and is always one column wide, so '!' becomes Shift
        // with code 49.
        return new HmVirFullKeyBoardInfoBean(name, row, column, 1, 1, false,
                new HmVirtualViewBean.KeysDTO("Shift", SHIFT), new HmVirtualViewBean.KeysDTO(name, code));
    }

    private static HmVirFullKeyBoardInfoBean special(String name, int row, int column, int columnNum, int code) {
        // Same as key except that the flag is true; only Caps, Num and ABC are built this way.
        return new HmVirFullKeyBoardInfoBean(name, row, column, 1, columnNum, true, new HmVirtualViewBean.KeysDTO(name, code));
    }

    /**
     * The letter page of the full keyboard (15 columns x 6 rows). "Caps" (code 20) toggles upper
     * case, "Num" switches to the symbol page.
     */
    public static List<HmVirFullKeyBoardInfoBean> getFullKBWordList() {
        List<HmVirFullKeyBoardInfoBean> list = new ArrayList<>();
        // Row 1 runs Esc at column 1, F1..F12 at columns 2..13 and a two-wide Del at 14, which
        // reaches column 15.
        list.add(key("Esc", 1, 1, 1, 27));
        for (int i = 1; i <= 12; i++) {
            // Function key codes step up from 0x6F: F1 gets 0x70 and F12 gets 0x7B.
            list.add(key("F" + i, 1, i + 1, 1, 0x6F + i));
        }
        list.add(key("Del", 1, 14, 2, 46));

        list.add(key("`", 2, 1, 1, 0xC0));
        String digits = "1234567890";
        for (int i = 0; i < digits.length(); i++) {
            // The digit char doubles as the code, so '1' sends 49.
            list.add(key(String.valueOf(digits.charAt(i)), 2, i + 2, 1, digits.charAt(i)));
        }
        list.add(key("-", 2, 12, 1, 0xBD));
        list.add(key("=", 2, 13, 1, 0xBB));
        list.add(key("Back", 2, 14, 2, 8));

        list.add(key("Tab", 3, 1, 2, 9));
        // Tab is two columns wide, so the letters start at column 3 and end at 12.
        addLetters(list, "qwertyuiop", 3, 3);
        list.add(key("[", 3, 13, 1, 0xDB));
        list.add(key("]", 3, 14, 1, 0xDD));
        list.add(key("\\", 3, 15, 1, 0xDC));

        list.add(special("Caps", 4, 1, 2, 20));
        addLetters(list, "asdfghjkl", 4, 3);
        list.add(key(";", 4, 12, 1, 0xBA));
        list.add(key("'", 4, 13, 1, 0xDE));
        list.add(key("Enter", 4, 14, 2, 13));

        // Shift here is two columns wide with code SHIFT, and the letters again begin at column 3.
        list.add(key("Shift", 5, 1, 2, SHIFT));
        addLetters(list, "zxcvbnm", 5, 3);
        list.add(key(",", 5, 10, 1, 0xBC));
        list.add(key(".", 5, 11, 1, 0xBE));
        list.add(key("/", 5, 12, 1, 0xBF));
        list.add(key("Shift", 5, 13, 1, SHIFT));
        list.add(key("↑", 5, 14, 1, 38));

        list.add(key("Ctrl", 6, 1, 2, 17));
        list.add(key("Alt", 6, 3, 1, 18));
        // Num carries FULL_KB_TYPE_OTHER in place of a key code.
        list.add(special("Num", 6, 4, 2, HmVirtualDeviceManager.FULL_KB_TYPE_OTHER));
        // Space spans columns 6..11, so the right Alt lands at 12.
        list.add(key("Space", 6, 6, 6, 32));
        list.add(key("Alt", 6, 12, 1, 18));
        list.add(key("←", 6, 13, 1, 37));
        list.add(key("↓", 6, 14, 1, 40));
        list.add(key("→", 6, 15, 1, 39));
        return list;
    }

    private static void addLetters(List<HmVirFullKeyBoardInfoBean> list, String letters, int row, int firstColumn) {
        for (int i = 0; i < letters.length(); i++) {
            char c = letters.charAt(i);
            // Labels stay lower case while the code is the upper-case char, so 'q' gives 81.
            list.add(key(String.valueOf(c), row, firstColumn + i, 1, Character.toUpperCase(c)));
        }
    }

    /**
     * The symbol page of the full keyboard: shifted symbols (sent as Shift + key), the number
     * pad and navigation keys. "ABC" switches back to the letter page.
     */
    public static List<HmVirFullKeyBoardInfoBean> getFullKBSymbolList() {
        List<HmVirFullKeyBoardInfoBean> list = new ArrayList<>();
        String shiftedDigits = "!@#$%^&*()";
        String digits = "1234567890";
        for (int i = 0; i < shiftedDigits.length(); i++) {
            // Each symbol takes the code of the digit at the same index in digits, so '(' at index
            // 8 pairs with '9', which is 57.
            list.add(shifted(String.valueOf(shiftedDigits.charAt(i)), 1, i + 1, digits.charAt(i)));
        }
        list.add(shifted("_", 1, 11, 0xBD));
        list.add(shifted("+", 1, 12, 0xBB));
        // Back starts at column 13 and spans three columns, closing row 1 at 15.
        list.add(key("Back", 1, 13, 3, 8));

        list.add(shifted("~", 2, 1, 0xC0));
        list.add(key("`", 2, 2, 1, 0xC0));
        list.add(shifted("{", 2, 3, 0xDB));
        list.add(shifted("}", 2, 4, 0xDD));
        list.add(key("[", 2, 5, 1, 0xDB));
        list.add(key("]", 2, 6, 1, 0xDD));
        list.add(shifted("|", 2, 7, 0xDC));
        list.add(key("\\", 2, 8, 1, 0xDC));
        list.add(shifted(":", 2, 9, 0xBA));
        list.add(key(";", 2, 10, 1, 0xBA));
        list.add(shifted("\"", 2, 11, 0xDE));
        list.add(key("'", 2, 12, 1, 0xDE));
        // The number pad fills columns 13..15 of rows 2..4, with 7 8 9 at the top.
        addNumpad(list, "789", 2);

        list.add(shifted("<", 3, 1, 0xBC));
        list.add(shifted(">", 3, 2, 0xBE));
        list.add(shifted("?", 3, 3, 0xBF));
        list.add(key(",", 3, 4, 1, 0xBC));
        list.add(key(".", 3, 5, 1, 0xBE));
        list.add(key("/", 3, 6, 1, 0xBF));
        list.add(key("-", 3, 7, 1, 0xBD));
        list.add(key("=", 3, 8, 1, 0xBB));
        // Tab and Del take two columns each, covering 9..12 and leaving 13..15 for the pad.
        list.add(key("Tab", 3, 9, 2, 9));
        list.add(key("Del", 3, 11, 2, 46));
        addNumpad(list, "456", 3);

        list.add(key("÷", 4, 1, 1, 0x6F));
        list.add(key("×", 4, 2, 1, 0x6A));
        list.add(key("−", 4, 3, 1, 0x6D));
        list.add(key("＋", 4, 4, 1, 0x6B));
        list.add(key("Home", 4, 5, 2, 0x24));
        list.add(key("End", 4, 7, 2, 0x23));
        list.add(key("PgUp", 4, 9, 2, 0x21));
        list.add(key("PgDn", 4, 11, 2, 0x22));
        addNumpad(list, "123", 4);

        list.add(key("Esc", 5, 1, 2, 27));
        list.add(key("Ins", 5, 3, 2, 0x2D));
        // Space spans eight columns, 5..12, and the pad's 0 takes 13..14, with its code set
        // directly as 0x60.
        list.add(key("Space", 5, 5, 8, 32));
        list.add(key("0", 5, 13, 2, 0x60));
        list.add(key("•", 5, 15, 1, 0x6E));

        list.add(special("ABC", 6, 1, 2, HmVirtualDeviceManager.FULL_KB_TYPE_OTHER));
        list.add(key("Shift", 6, 3, 2, SHIFT));
        list.add(key("Ctrl", 6, 5, 2, 17));
        list.add(key("Alt", 6, 7, 2, 18));
        list.add(key("←", 6, 9, 1, 37));
        list.add(key("↑", 6, 10, 1, 38));
        list.add(key("↓", 6, 11, 1, 40));
        list.add(key("→", 6, 12, 1, 39));
        // Enter spans 13..15, after the four arrows at 9..12.
        list.add(key("Enter", 6, 13, 3, 13));
        return list;
    }

    private static void addNumpad(List<HmVirFullKeyBoardInfoBean> list, String digits, int row) {
        for (int i = 0; i < digits.length(); i++) {
            // Pad codes are 0x60 plus the digit: '7' gives 0x67, and '1' gives 0x61.
            list.add(key(String.valueOf(digits.charAt(i)), row, 13 + i, 1, 0x60 + digits.charAt(i) - '0'));
        }
    }
}
