// Stand-in for the QQ mini-game SDK's game description (com.tencent.qqmini.sdk.launcher.model.MiniAppInfo);
// the app only passes it along.
package com.tencent.qqmini.sdk.launcher.model;

public class MiniAppInfo {
}
