/*
 * Holds the referral code, its url and a promo code as strings. promoCode has a getter but no
 * setter, so it is filled only by something that writes the field directly.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The referral QR code.
 */
public class QcodeBean implements Serializable {
    private String code;
    private String url;
    private String promoCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
