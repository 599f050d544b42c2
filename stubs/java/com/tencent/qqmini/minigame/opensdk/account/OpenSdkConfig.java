// Stand-in for the QQ mini-game SDK's open-SDK login configuration (which sign-ins the host enables).
package com.tencent.qqmini.minigame.opensdk.account;

public class OpenSdkConfig {

    private final boolean useOauth;
    private final boolean qqOauth;
    private final boolean wxOauth;
    private final String qqAppId;
    private final String wxAppId;

    public OpenSdkConfig(boolean useOauth, boolean qqOauth, boolean wxOauth, String qqAppId, String wxAppId) {
        this.useOauth = useOauth;
        this.qqOauth = qqOauth;
        this.wxOauth = wxOauth;
        this.qqAppId = qqAppId;
        this.wxAppId = wxAppId;
    }

    public boolean isUseOauth() { return useOauth; }

    public boolean isQqOauth() { return qqOauth; }

    public boolean isWxOauth() { return wxOauth; }

    public String getQqAppId() { return qqAppId; }

    public String getWxAppId() { return wxAppId; }
}
