/*
 * Resource ids for the square and round launcher icons.
 */
package com.brivofen.mylibrary;

public final class R$mipmap {
    public static final int ic_launcher = 2131689537;
    public static final int ic_launcher_round = 2131689539;

    private R$mipmap() {
    }
}
