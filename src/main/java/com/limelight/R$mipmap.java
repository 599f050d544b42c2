/*
 * Six resource ID constants in which a name and its _foreground extension sit one apart,
 * ic_launcher 2131689537 with ic_launcher_foreground 2131689538, while the last two names lie far
 * above.
 */
package com.limelight;

public final class R$mipmap {
    public static final int ic_launcher = 2131689537;
    public static final int ic_launcher_foreground = 2131689538;
    public static final int ic_pc_scut = 2131689542;
    public static final int ic_pc_scut_foreground = 2131689543;
    public static final int icon_black_back_left1 = 2131689564;
    public static final int lib_icon_back = 2131689802;

    private R$mipmap() {
    }
}
