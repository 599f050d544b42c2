/*
 * Holds the three strings shown for one QR code entry: a title, a description and an image
 * address. No field is checked, so each may be null when it is never set.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One customer-service QR code.
 */
public class FkListBean implements Serializable {
    private String qrTitle;
    private String qrDescription;
    private String qrImage;

    public String getQrTitle() {
        return qrTitle;
    }

    public void setQrTitle(String qrTitle) {
        this.qrTitle = qrTitle;
    }

    public String getQrDescription() {
        return qrDescription;
    }

    public void setQrDescription(String qrDescription) {
        this.qrDescription = qrDescription;
    }

    public String getQrImage() {
        return qrImage;
    }

    public void setQrImage(String qrImage) {
        this.qrImage = qrImage;
    }
}
