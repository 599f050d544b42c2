/*
 * Integer resource ids for the library's named colors. They are looked up through Android
 * resources and are not color values themselves.
 */
package com.brivofen.mylibrary;

public final class R$color {
    public static final int black = 2131099693;
    public static final int purple_200 = 2131099995;
    public static final int purple_500 = 2131099996;
    public static final int purple_700 = 2131099997;
    public static final int teal_200 = 2131100012;
    public static final int teal_700 = 2131100013;
    public static final int white = 2131100029;

    private R$color() {
    }
}
