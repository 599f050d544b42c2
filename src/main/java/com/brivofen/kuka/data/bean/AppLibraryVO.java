/*
 * Carries the detail data for one app listing: names, images, prices, scores, video, labels and
 * promotion settings. Every member is a plain getter or setter except getTagContent, which builds
 * a display string from the label list. Prices, scores and percentages are Strings, so any
 * arithmetic on them needs parsing first. Boxed Integer fields such as isShow, status and payNum
 * may be null, while the int fields default to 0.
 */
package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * @desc : 应用详情数据
 */
public class AppLibraryVO {
    private Integer isShow;// 是否上架
    private String id;// 主键ID
    private String appName;// 应用名称
    /**
     * This list is the only input to getTagContent, and a null or empty list there yields an empty
     * string.
     */
    private List<String> appLabelList;
    /**
     * payNum is a boxed Integer that may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer payNum;
    private String scoreNum;
    private String appThumbnail;//应用缩略图URL
    private String mainImage;//应用主图URL
    private String salesHeat;//热销统计
    private String score;//应用评分
    private Integer status;//应用状态
    private String videoUrl;//应用宣传视频URL
    private Integer videoStatus;//是否有视频
    private String appApkUrl;//应用下载地址
    private Integer isDeleted;//是否删除
    private String appType;//游戏类型
    private String appDescribe;//介绍
    /**
     * sellPrice and originalPrice are Strings, so comparing them directly is lexical: "9" sorts
     * after "10". Parse them to numbers before comparing or subtracting.
     */
    private String sellPrice;//售卖价格
    private String originalPrice;//原价
    private List<String> detailImgUrls;//应用详情图片地址
    private String appIntroduction;
    private String creator;
    /**
     * priviLinGameType is an int here and reads 0 when absent, while AllGameListBean and
     * BannerBean store the same name as a String.
     */
    private int priviLinGameType;
    private String packageName;
    private String gameChannel;
    /**
     * isPlay is a primitive int, so a missing value reads as 0.
     */
    private int isPlay;
    private String discountPercent;
    private String commonProblems; // 常见问题
    private String appointmentStatus;
    private int promotionType; // 是否开启推广
    private String activityLink; //关联落地页链接


    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public int getPriviLinGameType() {
        return priviLinGameType;
    }

    public void setPriviLinGameType(int priviLinGameType) {
        this.priviLinGameType = priviLinGameType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGameChannel() {
        return gameChannel;
    }

    public void setGameChannel(String gameChannel) {
        this.gameChannel = gameChannel;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getCommonProblems() {
        return commonProblems;
    }

    public void setCommonProblems(String commonProblems) {
        this.commonProblems = commonProblems;
    }

    public String getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(String scoreNum) {
        this.scoreNum = scoreNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIntroduction() {
        return appIntroduction;
    }

    public void setAppIntroduction(String appIntroduction) {
        this.appIntroduction = appIntroduction;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it also change
     * what getTagContent produces.
     */
    public List<String> getAppLabelList() {
        return appLabelList;
    }

    public void setAppLabelList(List<String> appLabelList) {
        this.appLabelList = appLabelList;
    }

    public String getAppThumbnail() {
        return appThumbnail;
    }

    public void setAppThumbnail(String appThumbnail) {
        this.appThumbnail = appThumbnail;
    }

    public String getAppApkUrl() {
        return appApkUrl;
    }

    public void setAppApkUrl(String appApkUrl) {
        this.appApkUrl = appApkUrl;
    }

    public String getAppDescribe() {
        return appDescribe;
    }

    public void setAppDescribe(String appDescribe) {
        this.appDescribe = appDescribe;
    }


    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public String getSalesHeat() {
        return salesHeat;
    }

    public void setSalesHeat(String salesHeat) {
        this.salesHeat = salesHeat;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's images.
     */
    public List<String> getDetailImgUrls() {
        return detailImgUrls;
    }

    public void setDetailImgUrls(List<String> detailImgUrls) {
        this.detailImgUrls = detailImgUrls;
    }

    public Integer getPayNum() {
        return payNum;
    }

    public void setPayNum(Integer payNum) {
        this.payNum = payNum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    /**
     * Joins the labels with " | " between them. For example, ["RPG", "Co-op", "Online"] gives "RPG
     * | Co-op | Online", and a one-item list gives that item alone. A null or empty list gives ""
     * rather than null, and a null element inside the list appears as the text "null".
     */
    public String getTagContent() {
        if (appLabelList == null || appLabelList.isEmpty()) {
            return "";
        }
        return String.join(" | ", appLabelList); //用" | "拼接
    }
}
