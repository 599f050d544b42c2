/*
 * Resource id for the Theme_MyLibrary style resource.
 */
package com.brivofen.mylibrary;

public final class R$style {
    public static final int Theme_MyLibrary = 2131952148;

    private R$style() {
    }
}
