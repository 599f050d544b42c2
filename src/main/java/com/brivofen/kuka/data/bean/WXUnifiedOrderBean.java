/*
 * Holds the values needed to start a WeChat payment (appId, partnerId, prepayId, package,
 * nonceStr, timeStamp, sign and signType) along with the order number orderSn. All are strings
 * stored unchanged. The WeChat Pay sign is computed over the other fields, so altering any of them
 * before use makes the payment request fail verification.
 */
package com.brivofen.kuka.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A WeChat pay order (the fields of a PayReq) and the order number.
 */
public class WXUnifiedOrderBean implements Serializable {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * package is a reserved word in Java, so the field is named packageX and this Gson annotation
     * maps it to and from the JSON key "package". Without the annotation, Gson would look for the
     * key packageX and the value would not be read.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    /**
     * timeStamp is a string rather than a number, so it is handed on in exactly the form received.
     */
    private String timeStamp;
    private String sign;
    private String signType;
    private String orderSn;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
