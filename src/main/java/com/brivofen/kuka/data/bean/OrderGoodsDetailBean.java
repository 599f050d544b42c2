/*
 * Extends GoodsOrderListBean.ListBean, inheriting its order fields and Serializable, and adds one
 * list of key strings.
 */
package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * A game goods order as the order list shows it, plus the keys bought with it.
 */
public class OrderGoodsDetailBean extends GoodsOrderListBean.ListBean {
    /**
     * Null when unset.
     */
    private List<String> cdKeyList;

    public List<String> getCdKeyList() {
        return cdKeyList;
    }

    public void setCdKeyList(List<String> cdKeyList) {
        this.cdKeyList = cdKeyList;
    }
}
