/*
 * Holds one record as received: a goods name, an int status and four time values kept as unparsed
 * strings. Nothing is derived or checked here, so any date format, and any ordering among the
 * times, depends on whoever fills the fields.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One activation code record.
 */
public class ActivationFrontBean implements Serializable {
    private String goodsName;
    /**
     * Defaults to 0 when unset, so a missing status reads as 0 rather than null.
     */
    private int status;
    private String timeLimit;
    /**
     * Time values are strings, not dates, and stay null until set.
     */
    private String createTime;
    private String activateTime;
    private String activateEndTime;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public String getActivateEndTime() {
        return activateEndTime;
    }

    public void setActivateEndTime(String activateEndTime) {
        this.activateEndTime = activateEndTime;
    }
}
