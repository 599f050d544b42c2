// Stand-in for the QQ mini-game SDK's app proxy (com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy).
// The host registers none, so ProxyManager gives this default: debug as the host's channel info says.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;

public class MiniAppProxy {
    public boolean isDebugVersion() {
        IMiniGameChannelInfoProxy channel = ProxyManager.get(IMiniGameChannelInfoProxy.class);
        return channel != null && channel.isDebugVersion();
    }
}
