/*
 * Serializable promotion statistics: amounts, session counts and people counts for direct and
 * secondary referrals, plus a total and three withdrawal amounts. All are plain fields with
 * getters and setters and nothing is computed, so no code here ties the total to the other
 * amounts.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

public class PopularizeBean implements Serializable {

    /**
     * These amounts are doubles, which hold binary approximations, so a value such as 0.1 is not
     * exact and display code should round when formatting.
     */
    private double directPush;//直推业绩
    private int directPushNum;//直推业绩总场次
    private int directPushPeople;//直推人数
    private double secondaryPush;//间推业绩
    private int secondaryPushNum;//间推业绩总场次
    private int secondaryPushPeople;//间推人数
    /**
     * Unlike the other amounts, totalAmount is a String. It must be parsed before any arithmetic
     * and is null when unset, while the double fields default to 0.0.
     */
    private String totalAmount;//总收益
    private double withdrawn;//已提现
    private double withdrawnable;//可提现
    private double withdrawning;//提现中

    public double getDirectPush() {
        return directPush;
    }

    public void setDirectPush(double directPush) {
        this.directPush = directPush;
    }

    public int getDirectPushNum() {
        return directPushNum;
    }

    public void setDirectPushNum(int directPushNum) {
        this.directPushNum = directPushNum;
    }

    public int getDirectPushPeople() {
        return directPushPeople;
    }

    public void setDirectPushPeople(int directPushPeople) {
        this.directPushPeople = directPushPeople;
    }

    public double getSecondaryPush() {
        return secondaryPush;
    }

    public void setSecondaryPush(double secondaryPush) {
        this.secondaryPush = secondaryPush;
    }

    public int getSecondaryPushNum() {
        return secondaryPushNum;
    }

    public void setSecondaryPushNum(int secondaryPushNum) {
        this.secondaryPushNum = secondaryPushNum;
    }

    public int getSecondaryPushPeople() {
        return secondaryPushPeople;
    }

    public void setSecondaryPushPeople(int secondaryPushPeople) {
        this.secondaryPushPeople = secondaryPushPeople;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getWithdrawn() {
        return withdrawn;
    }

    public void setWithdrawn(double withdrawn) {
        this.withdrawn = withdrawn;
    }

    public double getWithdrawnable() {
        return withdrawnable;
    }

    public void setWithdrawnable(double withdrawnable) {
        this.withdrawnable = withdrawnable;
    }

    public double getWithdrawning() {
        return withdrawning;
    }

    public void setWithdrawning(double withdrawning) {
        this.withdrawning = withdrawning;
    }
}
