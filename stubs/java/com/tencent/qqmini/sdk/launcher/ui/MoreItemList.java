// Stand-in for the QQ mini-game SDK's "more" menu list (com.tencent.qqmini.sdk.launcher.ui.MoreItemList);
// the app only receives its Builder.
package com.tencent.qqmini.sdk.launcher.ui;

public class MoreItemList {
    public static class Builder {
    }
}
