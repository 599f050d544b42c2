/*
 * Holds three referral figures, count, total and totalLevel, all as strings. The setters store
 * them unchanged, so any numeric parsing or formatting is left to whoever reads them.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Counts of referred people.
 */
public class PopularizePeopleDetailBean implements Serializable {
    private String count;
    private String total;
    private String totalLevel;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalLevel() {
        return totalLevel;
    }

    public void setTotalLevel(String totalLevel) {
        this.totalLevel = totalLevel;
    }
}
