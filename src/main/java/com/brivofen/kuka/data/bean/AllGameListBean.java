/*
 * Holds one game entry as a plain serializable record in which every field is a String, read and
 * written through getter and setter pairs that do no checks or conversion.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization covers the whole object with no custom
 * methods, and any field never set stays null rather than empty.
 */
public class AllGameListBean implements Serializable {
    private String id;
    private String appId;
    private String gameName;
    private String appType;
    private String gameIcon;
    private String gameMainImg;
    /**
     * priviLinGameType is a String here but an int in AppLibraryVO, so copying it between the two
     * classes needs a parse.
     */
    private String priviLinGameType;
    private String packageName;
    /**
     * promotionType is also a String here, while AppLibraryVO and BannerBean both hold it as an
     * int.
     */
    private String promotionType;
    private String gameDesc;
    private String memberLogo;


    public String getMemberLogo() {
        return memberLogo;
    }

    public void setMemberLogo(String memberLogo) {
        this.memberLogo = memberLogo;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameMainImg() {
        return gameMainImg;
    }

    public void setGameMainImg(String gameMainImg) {
        this.gameMainImg = gameMainImg;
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
}
