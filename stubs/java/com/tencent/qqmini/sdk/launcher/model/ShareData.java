// Stand-in for the QQ mini-game SDK's share request (com.tencent.qqmini.sdk.launcher.model.ShareData);
// the app only receives it.
package com.tencent.qqmini.sdk.launcher.model;

public class ShareData {
}
