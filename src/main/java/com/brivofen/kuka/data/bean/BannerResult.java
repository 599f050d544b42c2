/*
 * Holds two strings for one banner, the picture address and the link address. Either may be null
 * when unset, and neither is checked.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The banner of the plan page.
 */
public class BannerResult implements Serializable {
    private String bannerUrl;
    private String linkUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
