// Stand-in for the QQ mini-game SDK's "more" menu entry (com.tencent.qqmini.sdk.launcher.ui.MoreItem).
package com.tencent.qqmini.sdk.launcher.ui;

public class MoreItem {
}
