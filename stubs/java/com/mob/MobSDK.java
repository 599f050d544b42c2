// Stand-in for MobSDK (com.mob): keeps the privacy consent; there is no Mob service, and no
// context is registered (getContext() answers null).
package com.mob;

import android.content.Context;

public class MobSDK {
    private static volatile boolean policyGranted;
    private static Context context;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static Context getContext() {
        return context;
    }
}
