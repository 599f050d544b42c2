/*
 * Ten resource ID constants that rise with the names' alphabetical order, from ic_add at
 * 2131231028 to list_view_unselected at 2131231127.
 */
package com.limelight;

public final class R$drawable {
    public static final int ic_add = 2131231028;
    public static final int ic_channel = 2131231030;
    public static final int ic_computer = 2131231033;
    public static final int ic_help = 2131231037;
    public static final int ic_lime_layer = 2131231041;
    public static final int ic_lock = 2131231042;
    public static final int ic_pc_offline = 2131231047;
    public static final int ic_play = 2131231049;
    public static final int ic_settings = 2131231053;
    public static final int list_view_unselected = 2131231127;

    /**
     * The private constructor blocks instances, so the class only groups constants.
     */
    private R$drawable() {
    }
}
