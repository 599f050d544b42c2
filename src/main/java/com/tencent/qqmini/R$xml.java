/*
 * Holds two int constants, ascending by one, in a final holder that cannot be instantiated.
 */
package com.tencent.qqmini;

public final class R$xml {
    public static final int mini_game_export_log_file = 2132082696;
    public static final int mini_sdk_permissions = 2132082697;

    private R$xml() {
    }
}
