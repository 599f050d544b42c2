// Stand-in for the QQ mini-game SDK's display helper (com.tencent.qqmini.sdk.launcher.utils.DisplayUtil).
package com.tencent.qqmini.sdk.launcher.utils;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
