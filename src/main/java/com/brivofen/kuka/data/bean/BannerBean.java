/*
 * Holds one banner: its image URL, ordering and status, plus the target it leads to, which may be
 * a game, a message, an internal link or an external link. The only constructor takes the image
 * URL, so every other field starts at its default and is filled through setters. Getters and
 * setters do no validation, and the class is Serializable with fields of String and primitive
 * types only.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/***
 * BannerBean
 */
public class BannerBean implements Serializable {
    private String id;//主键
    private String bannerName;
    private String bannerUrl;
    /**
     * sort and status are primitive ints, so a banner with neither set reads 0 for both.
     */
    private int sort;
    private int status;
    private int clientType;

    private String gameSlogan; //跳转类型
    private String packageName;//包名
    /**
     * priviLinGameType is a String here but an int in AppLibraryVO, so moving it between the two
     * needs a parse.
     */
    private String priviLinGameType;//海马游戏类型
    /**
     * startPrice is a double, so decimal prices such as 0.1 are held approximately, and the value
     * should be rounded or formatted before display.
     */
    private double startPrice; //价格参数
    private String relatedAppIntroduction; //游戏简介


    /**
     * promotionType is an int here as in AppLibraryVO, reading 0 when never set, while
     * AllGameListBean stores it as a String.
     */
    private int promotionType;// 是否开启推广

    /**
     * relatedAppType and relatedType are separate int fields, and each reads 0 unless set on its
     * own.
     */
    private int relatedAppType;//跳转类型
    private String relatedApplicationName;
    private String internalLink;//内部链接
    private String externalLink;//外部链接
    private String relatedAppId;//游戏-产品ID
    private String relatedMessageId;//消息-消息ID
    private int relatedMessageType;//消息类型
    private String relatedMessageTitle;//消息标题


    private String creator;
    private int relatedType;//类型
    private String createTime;
    private String updateTime;
    /**
     * isDeleted is a primitive int and reads 0 when never set.
     */
    private int isDeleted;

    public String getGameSlogan() {
        return gameSlogan;
    }

    public void setGameSlogan(String gameSlogan) {
        this.gameSlogan = gameSlogan;
    }

    public String getPriviLinGameType() {
        return priviLinGameType;
    }

    public void setPriviLinGameType(String priviLinGameType) {
        this.priviLinGameType = priviLinGameType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public String getRelatedAppIntroduction() {
        return relatedAppIntroduction;
    }

    public void setRelatedAppIntroduction(String relatedAppIntroduction) {
        this.relatedAppIntroduction = relatedAppIntroduction;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * This is the only constructor, so there is no no-argument form and every instance starts from
     * a URL. The URL is stored unchecked and may be null.
     */
    public BannerBean(String url) {
        this.bannerUrl = url;
    }



    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInternalLink() {
        return internalLink;
    }

    public void setInternalLink(String internalLink) {
        this.internalLink = internalLink;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getRelatedAppId() {
        return relatedAppId;
    }

    public void setRelatedAppId(String relatedAppId) {
        this.relatedAppId = relatedAppId;
    }

    public int getRelatedAppType() {
        return relatedAppType;
    }

    public void setRelatedAppType(int relatedAppType) {
        this.relatedAppType = relatedAppType;
    }

    public String getRelatedApplicationName() {
        return relatedApplicationName;
    }

    public void setRelatedApplicationName(String relatedApplicationName) {
        this.relatedApplicationName = relatedApplicationName;
    }

    public String getRelatedMessageId() {
        return relatedMessageId;
    }

    public void setRelatedMessageId(String relatedMessageId) {
        this.relatedMessageId = relatedMessageId;
    }

    public String getRelatedMessageTitle() {
        return relatedMessageTitle;
    }

    public void setRelatedMessageTitle(String relatedMessageTitle) {
        this.relatedMessageTitle = relatedMessageTitle;
    }

    public int getRelatedMessageType() {
        return relatedMessageType;
    }

    public void setRelatedMessageType(int relatedMessageType) {
        this.relatedMessageType = relatedMessageType;
    }

    public int getRelatedType() {
        return relatedType;
    }

    public void setRelatedType(int relatedType) {
        this.relatedType = relatedType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


}
