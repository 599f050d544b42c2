// Stand-in for MobSDK (com.mob): keeps the privacy consent and the context given to init; there is
// no Mob service.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static volatile boolean policyGranted;
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static Context getContext() {
        return context;
    }
}
