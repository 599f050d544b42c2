/*
 * Resource id used to inflate the layout_main layout.
 */
package com.brivofen.mylibrary;

public final class R$layout {
    public static final int layout_main = 2131558682;

    private R$layout() {
    }
}
