/*
 * Describes one purchasable product: its id, name, description, label, icon and type, plus a pay
 * amount and an original price. Every field, prices included, is a string stored as received, and
 * the class has only getters and setters.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One top-up product.
 */
public class ProductListBean implements Serializable {
    private String id;
    private String goodsName;
    private String goodsDescribe;
    private String label;
    /**
     * payAmount and originalPrice are kept as text, so comparing, summing or formatting them needs
     * parsing first; nothing here checks that either value is a number.
     */
    private String payAmount;
    private String originalPrice;
    private String icon;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
