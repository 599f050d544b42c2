// Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils): the user's privacy consent for the
// push SDK; kept, nothing is collected.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean auth) {
        // Only the flag is stored here; in JCore the same call grants or withholds its data
        // collection.
        JCollectionAuth.auth = auth;
    }
}
