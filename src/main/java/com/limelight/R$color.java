/*
 * Two consecutive resource ID constants, 2131099856 and 2131099857, held as compile-time ints.
 */
package com.limelight;

public final class R$color {
    public static final int ic_launcher_background = 2131099856;
    public static final int ic_pc_scut_background = 2131099857;

    private R$color() {
    }
}
