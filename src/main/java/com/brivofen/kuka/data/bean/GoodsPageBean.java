/*
 * Holds one price step as display strings plus a select flag. The strings are neither parsed nor
 * checked, and select is the only field that is not text.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One step of the price ladder of a plan.
 */
public class GoodsPageBean implements Serializable {
    private String buy;
    private String dailyTime;
    private String totalTime;
    /**
     * A string, so comparing or adding prices needs parsing first.
     */
    private String price;
    private String priceTag;
    /**
     * Not part of the price data itself. It is false by default, and nothing here keeps the flag
     * set on only one step of a list.
     */
    private boolean select;

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getDailyTime() {
        return dailyTime;
    }

    public void setDailyTime(String dailyTime) {
        this.dailyTime = dailyTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
