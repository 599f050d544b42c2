/*
 * Holds a user id, channel code and remaining time, set only through the constructor; the class
 * has no getters or setters.
 */
package com.brivofen.kuka.data.bean;

/**
 * 海马用户信息
 */
public class PriviLinUserInfo {

    private String userId;

    private String channelCode;
    /**
    * 剩余使用时间
    */
    private long remainTime;

    public PriviLinUserInfo(String userId, String channelCode, long remainTime) {
        this.userId = userId;
        this.channelCode = channelCode;
        this.remainTime = remainTime;
    }


}
