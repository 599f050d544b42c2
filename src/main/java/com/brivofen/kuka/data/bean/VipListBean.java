/*
 * Plain serializable holder for an id, a name, duration text, a float price, an original price
 * kept as a string, and a list of VipListitemBean entries. It has no logic beyond its accessors.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

public class VipListBean implements Serializable {

    /**
     * id has a getter but no setter, unlike the other fields.
     */
    private String id;
    private String kukaDuration;
    private String name;
    /**
     * money is a float, so float rounding applies to it. originalPrice is a String, so comparing
     * the two prices needs a parse.
     */
    private float money;
    private String originalPrice;
    private List<VipListitemBean> explain;

    public String getId() {
        return id;
    }

    public String getKukaDuration() {
        return kukaDuration;
    }

    public void setKukaDuration(String kukaDuration) {
        this.kukaDuration = kukaDuration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMoney() {
        return money;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public List<VipListitemBean> getExplain() {
        return explain;
    }

    public void setExplain(List<VipListitemBean> explain) {
        this.explain = explain;
    }
}
