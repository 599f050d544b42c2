// Stand-in for the QQ mini-game SDK's open-SDK login record (com.tencent.qqmini.sdk.launcher.model).
// loginType: 1 WeChat, 2 QQ. The state is valid while it holds an open id and token that have not expired.
package com.tencent.qqmini.sdk.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OpenSdkLoginInfo implements Parcelable {

    private String appId;
    private int loginType;
    private String payOpenId;
    private String payOpenKey;
    private String payAccessToken;
    /** Expiry, epoch milliseconds (QQ's expires_time). */
    private long expiresTime;

    public OpenSdkLoginInfo() {
    }

    protected OpenSdkLoginInfo(Parcel in) {
        appId = in.readString();
        loginType = in.readInt();
        payOpenId = in.readString();
        payOpenKey = in.readString();
        payAccessToken = in.readString();
        expiresTime = in.readLong();
    }

    public String getAppId() { return appId; }

    public void setAppId(String appId) { this.appId = appId; }

    public int getLoginType() { return loginType; }

    public void setLoginType(int loginType) { this.loginType = loginType; }

    public String getPayOpenId() { return payOpenId; }

    public void setPayOpenId(String payOpenId) { this.payOpenId = payOpenId; }

    public String getPayOpenKey() { return payOpenKey; }

    public void setPayOpenKey(String payOpenKey) { this.payOpenKey = payOpenKey; }

    public String getPayAccessToken() { return payAccessToken; }

    public void setPayAccessToken(String payAccessToken) { this.payAccessToken = payAccessToken; }

    public long getExpiresTime() { return expiresTime; }

    public void setExpiresTime(long expiresTime) { this.expiresTime = expiresTime; }

    public boolean isValidLoginState() {
        return !TextUtils.isEmpty(payOpenId) && !TextUtils.isEmpty(payAccessToken)
                && expiresTime > System.currentTimeMillis();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeInt(loginType);
        dest.writeString(payOpenId);
        dest.writeString(payOpenKey);
        dest.writeString(payAccessToken);
        dest.writeLong(expiresTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OpenSdkLoginInfo> CREATOR = new Creator<OpenSdkLoginInfo>() {
        @Override
        public OpenSdkLoginInfo createFromParcel(Parcel in) {
            return new OpenSdkLoginInfo(in);
        }

        @Override
        public OpenSdkLoginInfo[] newArray(int size) {
            return new OpenSdkLoginInfo[size];
        }
    };
}
