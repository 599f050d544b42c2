// Stand-in for Xiaomi MiPush's MiPushClient (com.xiaomi.mipush.sdk): no push service here; setAlias
// only keeps the alias.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * registerPush registers nothing here, unlike MiPush.
 */
public class MiPushClient {
    private static volatile String alias;

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
    }
}
