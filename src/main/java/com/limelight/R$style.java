/*
 * Four resource ID constants in which each *BaseTheme sits one below its theme, for example
 * AppBaseTheme 2131951624 under AppTheme 2131951625.
 */
package com.limelight;

public final class R$style {
    public static final int AppBaseTheme = 2131951624;
    public static final int AppTheme = 2131951625;
    public static final int StreamBaseTheme = 2131951968;
    public static final int StreamTheme = 2131951969;

    private R$style() {
    }
}
