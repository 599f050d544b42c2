/*
 * Counts for the message-centre categories, each a boxed Integer set and read through plain
 * accessors.
 */
package com.brivofen.kuka.data.bean;

public class MessageCenterStaticsVO {
    /**
     * 公告
     */
    private Integer announcementTotal;
    /**
     * 活动
     */
    private Integer activityTotal;
    /**
     * 动态
     */
    private Integer dynamicTotal;
    /**
     * 用户交易
     */
    private Integer transactionTotal;

    /**
     * Returns the boxed value as stored, which is null until set; assigning it to an int, or
     * adding the four totals together, would then throw NullPointerException.
     */
    public Integer getAnnouncementTotal() {
        return announcementTotal;
    }

    public void setAnnouncementTotal(Integer announcementTotal) {
        this.announcementTotal = announcementTotal;
    }

    public Integer getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(Integer activityTotal) {
        this.activityTotal = activityTotal;
    }

    public Integer getDynamicTotal() {
        return dynamicTotal;
    }

    public void setDynamicTotal(Integer dynamicTotal) {
        this.dynamicTotal = dynamicTotal;
    }

    public Integer getTransactionTotal() {
        return transactionTotal;
    }

    public void setTransactionTotal(Integer transactionTotal) {
        this.transactionTotal = transactionTotal;
    }
}
