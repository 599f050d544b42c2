/*
 * Serializable page of UsageBean items with a total count, both set by the constructor.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

public class RPageBase implements Serializable {
    private List<UsageBean> list;
    private int totall;

    public RPageBase(List<UsageBean> list, int totall) {
        this.list = list;
        this.totall = totall;
    }

    public List<UsageBean> getList() {
        return list;
    }

    public void setList(List<UsageBean> list) {
        this.list = list;
    }

    public int getTotall() {
        return totall;
    }

    public void setTotall(int totall) {
        this.totall = totall;
    }

    /**
     * Builds the text from the list's own toString, which prints each element's toString, or
     * prints null if list is null.
     */
    @Override
    public String toString() {
        return "RPageBase{" +
                "list=" + list +
                ", totall=" + totall +
                '}';
    }
}
