/*
 * Satisfies the mini program SDK's share hook with no behaviour: share requests and their activity
 * results are ignored.
 */
package com.brivofen.kuka.MyQQGame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;
import com.tencent.qqmini.sdk.launcher.model.ShareData;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;

import java.util.ArrayList;

public class ShareProxyImpl extends ShareProxy {
    @Override
    public void share(Activity activity, ShareData shareData) {

    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean isShareTargetAvailable(Context context, int target) {
        // Answers false for every target and context, so no share target is ever reported as
        // available.
        return false;
    }

    @Override
    public ArrayList<MoreItem> createMoreItems(MoreItemList.Builder builder) {
        // Returns null rather than a list, and the builder is not used.
        return null;
    }
}
