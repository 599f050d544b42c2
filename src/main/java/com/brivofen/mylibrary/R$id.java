/*
 * Integer ids generated for the names bottom, center, fitXY and top.
 */
package com.brivofen.mylibrary;

public final class R$id {
    public static final int bottom = 2131361970;
    public static final int center = 2131362016;
    public static final int fitXY = 2131362231;
    public static final int top = 2131363328;

    private R$id() {
    }
}
