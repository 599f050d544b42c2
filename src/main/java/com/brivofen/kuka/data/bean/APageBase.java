/*
 * Pairs a list of activation records with a total count. The total is stored as a separate int, so
 * it need not equal list.size().
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of activation code records.
 */
public class APageBase implements Serializable {
    private List<ActivationFrontBean> list;
    /**
     * Reads 0 when never set, so an unset total cannot be told apart from a real zero.
     */
    private int total;

    public List<ActivationFrontBean> getList() {
        return list;
    }

    public void setList(List<ActivationFrontBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
