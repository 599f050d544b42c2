/*
 * Holds int ID constants that Java copies into each class reading them, so a changed value reaches
 * only code that is recompiled.
 */
package com.limelight;

public final class R$id {
    /**
     * Ordering follows character codes, so uppercase sorts first: pcFragmentContainer (2131362990)
     * precedes pcs_loading (2131362991), which precedes performanceOverlay (2131362997).
     */
    public static final int addPcButton = 2131361896;
    public static final int appFragmentContainer = 2131361912;
    public static final int appListText = 2131361913;
    public static final int backgroundTouchView = 2131361945;
    public static final int configure_virtual_controller_frameLayout = 2131362047;
    public static final int fragmentView = 2131362247;
    public static final int grid_image = 2131362320;
    public static final int grid_image_layout = 2131362321;
    public static final int grid_overlay = 2131362322;
    public static final int grid_spinner = 2131362323;
    public static final int grid_text = 2131362324;
    public static final int helpButton = 2131362332;
    public static final int hostTextView = 2131362353;
    public static final int iv_back = 2131362434;
    /**
     * The shorter name, a prefix of the longer, sorts and numbers first, giving 2131362672 and
     * then 2131362673.
     */
    public static final int manuallyAddPc = 2131362672;
    public static final int manuallyAddPcText = 2131362673;
    public static final int no_pc_found_layout = 2131362953;
    public static final int notificationOverlay = 2131362957;
    public static final int pcFragmentContainer = 2131362990;
    public static final int pcs_loading = 2131362991;
    public static final int performanceOverlay = 2131362997;
    public static final int rl_top = 2131363137;
    public static final int settingsButton = 2131363184;
    public static final int stream_settings = 2131363248;
    public static final int surfaceView = 2131363260;

    private R$id() {
    }
}
