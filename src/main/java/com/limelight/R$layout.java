/*
 * Thirteen resource ID constants that are final ints, which lets them serve as switch case labels
 * and inlines them into any class reading them.
 */
package com.limelight;

public final class R$layout {
    public static final int activity_add_computer_manually = 2131558446;
    public static final int activity_app_view = 2131558448;
    public static final int activity_configure_virtual_controller = 2131558451;
    public static final int activity_game = 2131558464;
    public static final int activity_pc_view = 2131558485;
    public static final int activity_stream_settings = 2131558492;
    /**
     * Each _small name sits one above its plain name, app_grid_item 2131558512 then
     * app_grid_item_small 2131558513, since no other name sorts between them.
     */
    public static final int app_grid_item = 2131558512;
    public static final int app_grid_item_small = 2131558513;
    public static final int app_grid_view = 2131558514;
    public static final int app_grid_view_small = 2131558515;
    public static final int mmm_layout = 2131558812;
    public static final int pc_grid_item = 2131558861;
    public static final int pc_grid_view = 2131558862;

    private R$layout() {
    }
}
