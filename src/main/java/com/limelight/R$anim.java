/*
 * Two adjacent resource ID constants, 2130771981 and 2130771982, held as compile-time ints.
 */
package com.limelight;

public final class R$anim {
    public static final int boxart_fadein = 2130771981;
    public static final int boxart_fadeout = 2130771982;

    private R$anim() {
    }
}
