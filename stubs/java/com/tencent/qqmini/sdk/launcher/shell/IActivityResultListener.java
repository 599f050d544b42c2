// Stand-in for the QQ mini-game SDK's activity-result callback (com.tencent.qqmini.sdk.launcher.shell).
package com.tencent.qqmini.sdk.launcher.shell;

import android.content.Intent;

public interface IActivityResultListener {
    boolean doOnActivityResult(int requestCode, int resultCode, Intent data);
}
