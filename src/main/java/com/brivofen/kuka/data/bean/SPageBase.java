/*
 * Serializable page of StyemTipBean items paired with an int total, set by the constructor or by
 * setters.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

public class SPageBase implements Serializable {
    private List<StyemTipBean> list;
    private int totall;

    /**
     * Keeps the given list reference with no null or size check; totall is stored separately and
     * is not taken from list.size().
     */
    public SPageBase(List<StyemTipBean> list, int totall) {
        this.list = list;
        this.totall = totall;
    }

    public List<StyemTipBean> getList() {
        return list;
    }

    public void setList(List<StyemTipBean> list) {
        this.list = list;
    }

    public int getTotall() {
        return totall;
    }

    public void setTotall(int totall) {
        this.totall = totall;
    }

    @Override
    public String toString() {
        return "RPageBase{" +
                "list=" + list +
                ", totall=" + totall +
                '}';
    }
}
