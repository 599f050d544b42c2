/*
 * Holds a user profile as flat fields: identity strings, membership strings, remaining-time values
 * and a few personal details. Every field has a plain getter and setter with no checks, so strings
 * left unset stay null and ints read 0. Nothing is computed from one field into another, so values
 * that seem related, such as expireTime and remainingDays, can disagree.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile as /app/userInfo returns it (cached as "userInfo").
 */
public class DPageBase<T> implements Serializable {
    /**
     * The user's identifier, kept as a string.
     */
    private String id;
    private String avatar;
    private String nickName;
    /**
     * Stored exactly as given, with no format check.
     */
    private String mobile;
    private String realName;
    /**
     * nvMember, nvStrMember and nvIcon are three separate strings, and none is derived from
     * another here.
     */
    private String nvMember;
    private String nvStrMember;
    private String nvIcon;
    /**
     * An unparsed time string that this class does not relate to remainingDays.
     */
    private String expireTime;
    /**
     * A string, not a number, so any arithmetic on it needs parsing first.
     */
    private String surplusTotal;
    private String remainingImg;
    /**
     * An int that defaults to 0 when unset, so a 0 cannot be told apart from a missing value.
     */
    private int remainingDays;
    /**
     * age and gender are ints that default to 0, and the meaning of each gender value is not
     * defined here.
     */
    private int age;
    private int gender;
    /**
     * company, dept and position are free text, null when unset.
     */
    private String company;
    private String dept;
    private String position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNvMember() {
        return nvMember;
    }

    public void setNvMember(String nvMember) {
        this.nvMember = nvMember;
    }

    public String getNvStrMember() {
        return nvStrMember;
    }

    public void setNvStrMember(String nvStrMember) {
        this.nvStrMember = nvStrMember;
    }

    public String getNvIcon() {
        return nvIcon;
    }

    public void setNvIcon(String nvIcon) {
        this.nvIcon = nvIcon;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getSurplusTotal() {
        return surplusTotal;
    }

    public void setSurplusTotal(String surplusTotal) {
        this.surplusTotal = surplusTotal;
    }

    public String getRemainingImg() {
        return remainingImg;
    }

    public void setRemainingImg(String remainingImg) {
        this.remainingImg = remainingImg;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
