/*
 * Represents a category node with its id, name, attributes and goods text. Child nodes of the same
 * type nest inside it to form a tree. The all-fields constructor is the only way to build one, and
 * toString prints the node together with its whole subtree.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChildPageBean implements Serializable {
    private String attributeList;
    private String categoryId;
    private String categoryName;
    /**
     * Holds child nodes of the same type, which is what makes the structure recursive. A null list
     * prints as null in toString.
     */
    private List<ChildPageBean> childList;
    private String goodsDescribe;
    private String goodsDetail;

    /**
     * Stores each argument as given. The list is kept by reference, not copied, so later changes
     * the caller makes to it show up in this node.
     */
    public ChildPageBean(String attributeList, String categoryId, String categoryName, List<ChildPageBean> childList, String goodsDescribe, String goodsDetail) {
        this.attributeList = attributeList;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.childList = childList;
        this.goodsDescribe = goodsDescribe;
        this.goodsDetail = goodsDetail;
    }

    public String getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ChildPageBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildPageBean> childList) {
        this.childList = childList;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public String toString() {
        // Prints childList through the list's own toString, which calls each child's toString in
        // turn, so the output nests the whole subtree. A child list containing an ancestor would
        // recurse until the stack overflows. String fields appear in single quotes, and a null one
        // shows as 'null'.
        return "ChildPageBean{" +
                "attributeList='" + attributeList + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", childList=" + childList +
                ", goodsDescribe='" + goodsDescribe + '\'' +
                ", goodsDetail='" + goodsDetail + '\'' +
                '}';
    }
}
