/*
 * Pairs a category id with its display name, both strings with no checks. Either one stays null
 * until its setter runs.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One game category.
 */
public class GameTypeListBean implements Serializable {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
