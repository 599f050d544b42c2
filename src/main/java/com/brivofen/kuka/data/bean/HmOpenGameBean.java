/*
 * Serializable parameter bundle for opening a game. It holds the package name, orientation, user
 * and channel identifiers, ctoken, bid and accessKey, plus several long duration and card values,
 * a type and a priority. The ten-argument constructor fills the launch fields in one call, and the
 * other fields are filled through setters afterwards. No method checks the fields or relates them
 * to each other.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

public class HmOpenGameBean implements Serializable {
    private String gamePackageName;
    /**
     * Stored as a long. This class fixes no unit, so callers must agree on it with whatever reads
     * the value.
     */
    private long remainingDuration;
    private String usedstatus;
    private boolean isPortrait;
    private String appChannel;
    private String userID;
    private String channelCode;
    private String ctoken;
    private String accessKey;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }


    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    private String bid;

    public long getTimePeriodCard() {
        return timePeriodCard;
    }

    public void setTimePeriodCard(long timePeriodCard) {
        this.timePeriodCard = timePeriodCard;
    }

    private long timePeriodCard;
    private long durationCard;
    private long cycleCard;

    public long getDurationCard() {
        return durationCard;
    }

    public void setDurationCard(long durationCard) {
        this.durationCard = durationCard;
    }

    public long getCycleCard() {
        return cycleCard;
    }

    public void setCycleCard(long cycleCard) {
        this.cycleCard = cycleCard;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public void setGamePackageName(String gamePackageName) {
        this.gamePackageName = gamePackageName;
    }

    public long getRemainingDuration() {
        return remainingDuration;
    }

    public void setRemainingDuration(long remainingDuration) {
        this.remainingDuration = remainingDuration;
    }

    public String getUsedstatus() {
        return usedstatus;
    }

    public void setUsedstatus(String usedstatus) {
        this.usedstatus = usedstatus;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * The accessor names keep the lowercase ctoken and, further down, the VipTIme casing, so
     * callers must use these exact spellings.
     */
    public String getctoken() {
        return ctoken;
    }

    public void setctoken(String ctoken) {
        this.ctoken = ctoken;
    }

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    private long vipTime;

    public long getVipTIme() {
        return vipTime;
    }

    public void setVipTIme(long vipTime) {
        this.vipTime = vipTime;
    }


    private int priority;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    /**
     * The no-argument form leaves every field null, 0 or false, so everything must then be set
     * through setters.
     */
    public HmOpenGameBean(){}
    /**
     * Parameters come with type first, then gamePackageName through accessKey in order. Every
     * parameter except type, remainingDuration and isPortrait is a String, so neighbouring string
     * arguments such as channelCode, ctoken, bid and accessKey can be swapped without a compile
     * error. usedstatus, timePeriodCard, durationCard, cycleCard, time, vipTime and priority are
     * not set here and stay null or 0.
     */
    public HmOpenGameBean(int type, String gamePackageName, long remainingDuration, boolean isPortrait, String appChannel, String userID, String channelCode,String ctoken , String bid,String accessKey) {
        this.gamePackageName = gamePackageName;
        this.remainingDuration = remainingDuration;
        this.isPortrait = isPortrait;
        this.appChannel = appChannel;
        this.userID = userID;
        this.channelCode = channelCode;
        this.type = type;
        this.ctoken = ctoken;
        this.bid = bid;
        this.accessKey = accessKey;
    }
}
