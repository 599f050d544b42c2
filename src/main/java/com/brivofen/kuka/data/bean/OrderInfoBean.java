/*
 * Holds a plan's name, its picture address and its list of GoodsPageBean steps. The list is stored
 * by reference and is null when unset.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A plan and its price ladder.
 */
public class OrderInfoBean implements Serializable {
    private String goodsName;
    private String goodsUrl;
    /**
     * Each GoodsPageBean carries its own select flag, so the selection state lives in these list
     * items.
     */
    private List<GoodsPageBean> goodsLadderVos;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public List<GoodsPageBean> getGoodsLadderVos() {
        return goodsLadderVos;
    }

    public void setGoodsLadderVos(List<GoodsPageBean> goodsLadderVos) {
        this.goodsLadderVos = goodsLadderVos;
    }
}
