/*
 * Four resource ID constants, where the two margins are adjacent (2131165266, 2131165267), as are
 * the two tv_channel_logo sizes far above them.
 */
package com.limelight;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165266;
    public static final int activity_vertical_margin = 2131165267;
    public static final int tv_channel_logo_height = 2131166278;
    public static final int tv_channel_logo_width = 2131166279;

    private R$dimen() {
    }
}
