/*
 * Carries one app or game listing for display: names, images, download link, prices, rating,
 * channel, labels and booking status. All fields are private and exposed through getters. Only
 * appointmentStatus has a setter, so this class offers no way to change the other fields once they
 * are filled.
 */
package com.brivofen.mylibrary.bean;

import java.util.List;

public class AppLibraryVO {
	/**
	 * 包名
	 */
	private String packageName;
	
	/**
	 * 应用名称
	 */
	private String appName;
	
	/**
	 * 应用介绍
	 */
	private String appIntroduction;
	
	/**
	 * 游戏圆形图标url
	 */
	private String appThumbnail;
	
	/**
	 * 游戏apk下载地址
	 */
	private String appApkUrl;
	
	/**
	 * 游戏描述
	 */
	private String appDescribe;
	
	/**
	 * 游戏大图
	 */
	private String mainImage;
	
	/**
	 * 出售价格
	 */
	private String sellPrice;
	
	/**
	 * 原价价格
	 */
	private String originalPrice;
	
	/**
	 * 游戏渠道
	 */
	private String gameChannel;
	
	/**
	 * 详情图片
	 */
	private List<String> detailImgUrls;
	
	/**
	 * 打折百分比
	 */
	private String discountPercent;
	
	/**
	 * 已购人数
	 */
	private Integer payNum;
	
	/**
	 * 评分
	 */
	private String score;
	
	/**
	 * 常见问题
	 */
	private String commonProblems;
	
	/**
	 * 海马游戏类型
	 */
	private int priviLinGameType;
	
	/**
	 * 评论人数
	 */
	private String scoreNum;

	/**
	 * 是否可玩
	 */
	private int isPlay;

	/**
	 * 预约状态
	 */
   private String appointmentStatus;


   /**
    * Identifier of the listing, kept as a String with no format enforced here.
    */
   private String id;

	/**
	 * 渠道图标
	 */
	private String memberLogo;

	/**
	 * 活动链接
	 */
	private String activityLink;

	/**
	 *游戏标签
	 */
	private List<String> appLabelList;

    /**
     * appointmentStatus is free text, and this class checks no set of allowed values.
     */
    public String getAppointmentStatus() {
		return appointmentStatus;
	}

	public void setAppointmentStatus(String appointmentStatus) {
		this.appointmentStatus = appointmentStatus;
	}

	public String getMemberLogo() {
		return memberLogo;
	}

    /**
     * Returned as a primitive int, so it reads 0 when never set, the same as an explicit 0.
     */
    public int getPriviLinGameType() {
		return priviLinGameType;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getGameChannel() {
		return gameChannel;
	}

	/**
	 * isPlay is an int flag rather than a boolean, and it defaults to 0.
	 */
	public int getIsPlay() {
		return isPlay;
	}

	/**
	 * The discount, prices, score and score count are all Strings. Callers must parse them before
	 * doing arithmetic and must handle null or non-numeric text.
	 */
	public String getDiscountPercent() {
		return discountPercent;
	}

	public String getCommonProblems() {
		return commonProblems;
	}

	public String getScoreNum() {
		return scoreNum;
	}

	public String getId() {
		return id;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppIntroduction() {
		return appIntroduction;
	}

	public List<String> getAppLabelList() {
		return appLabelList;
	}

	public String getAppThumbnail() {
		return appThumbnail;
	}

	public String getAppApkUrl() {
		return appApkUrl;
	}

	public String getAppDescribe() {
		return appDescribe;
	}

	public String getMainImage() {
		return mainImage;
	}

	public String getSellPrice() {
		return sellPrice;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	/**
	 * Returns the list field itself, so the caller's changes show in this object; it may be null.
	 */
	public List<String> getDetailImgUrls() {
		return detailImgUrls;
	}

	/**
	 * payNum is a boxed Integer and can be null. Unboxing it to int without a check throws
	 * NullPointerException.
	 */
	public Integer getPayNum() {
		return payNum;
	}

	public String getScore() {
		return score;
	}

	public String getActivityLink() {
		return activityLink;
	}
}
