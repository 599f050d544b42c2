/*
 * Resource id for the app_name string, read through Android resources.
 */
package com.brivofen.mylibrary;

public final class R$string {
    public static final int app_name = 2131886127;

    private R$string() {
    }
}
