/*
 * Fills two fixed key lists once, when the class loads. Each key gets a label, a code and an x, y,
 * width and height computed from a fixed cell size and an 8-unit gap.
 */
package com.privilin.hmcp.virtual;

import com.privilin.hmcp.virtual.bean.HmVirKeyboardInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys offered by the add dialog's keyboard pages, with their Windows virtual-key codes. The
 * number pad fills 166 x 148 dp and the letter pad 628 x 178 dp (HmVirKeyboardLayout).
 */
public class HmVirtualConstant {
    /**
     * Declared before the static block that fills them, because Java runs static initializers in
     * text order; moved below it, they would still be null there.
     */
    public static final List<HmVirKeyboardInfoBean> NUMBER_KEYS = new ArrayList<>();
    public static final List<HmVirKeyboardInfoBean> LETTER_KEYS = new ArrayList<>();

    private static final int GAP = 8;
    private static final int NUMBER_W = 50, NUMBER_H = 31;
    private static final int LETTER_W = 55, LETTER_H = 38;

    static {
        // 7 8 9 / 4 5 6 / 1 2 3 / 0 across the pad
        String[] numberRows = {"789", "456", "123"};
        for (int row = 0; row < numberRows.length; row++) {
            for (int col = 0; col < 3; col++) {
                char c = numberRows[row].charAt(col);
                // A digit's char is its own code, so '7' passes 55. Cells step by 58 across and 39
                // down: column 2 sits at x 116 and row 2 at y 78.
                NUMBER_KEYS.add(new HmVirKeyboardInfoBean(String.valueOf(c), c,
                        col * (NUMBER_W + GAP), row * (NUMBER_H + GAP), NUMBER_W, NUMBER_H));
            }
        }
        // The zero key spans all three columns: width 3 * 50 + 2 * 8 = 166, at y 3 * 39 = 117.
        NUMBER_KEYS.add(new HmVirKeyboardInfoBean("0", '0', 0, 3 * (NUMBER_H + GAP), 3 * NUMBER_W + 2 * GAP, NUMBER_H));

        String[] letterRows = {"QWERTYUIOP", "ASDFGHJKL"};
        for (int row = 0; row < letterRows.length; row++) {
            for (int col = 0; col < letterRows[row].length(); col++) {
                char c = letterRows[row].charAt(col);
                letter(String.valueOf(c), c, row, col, 1);
            }
        }
        letter("Enter", 13, 1, 9, 1);
        letter("Shift", 16, 2, 0, 1);
        String lastRow = "ZXCVBNM";
        for (int col = 0; col < lastRow.length(); col++) {
            letter(String.valueOf(lastRow.charAt(col)), lastRow.charAt(col), 2, col + 1, 1);
        }
        letter("↑", 38, 2, 8, 1);
        letter("Back", 8, 2, 9, 1);
        letter("Esc", 27, 3, 0, 1);
        letter("Tab", 9, 3, 1, 1);
        letter("Ctrl", 17, 3, 2, 1);
        letter("Alt", 18, 3, 3, 1);
        // Space covers three cells from column 4: x 4 * 63 = 252 and width 3 * 55 + 2 * 8 = 181,
        // so ← follows at column 7.
        letter("Space", 32, 3, 4, 3);
        letter("←", 37, 3, 7, 1);
        letter("↓", 40, 3, 8, 1);
        letter("→", 39, 3, 9, 1);
    }

    private static void letter(String key, int code, int row, int col, int cells) {
        LETTER_KEYS.add(new HmVirKeyboardInfoBean(key, code, col * (LETTER_W + GAP), row * (LETTER_H + GAP),
                cells * LETTER_W + (cells - 1) * GAP, LETTER_H));
    }
}
