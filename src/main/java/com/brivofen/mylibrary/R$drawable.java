/*
 * Resource ids for the launcher icon's background and foreground drawables.
 */
package com.brivofen.mylibrary;

public final class R$drawable {
    public static final int ic_launcher_background = 2131231039;
    public static final int ic_launcher_foreground = 2131231040;

    private R$drawable() {
    }
}
