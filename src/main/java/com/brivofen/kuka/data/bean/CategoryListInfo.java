/*
 * Groups game entries into two lists of AllGameListBean, named for PC and app categories, and each
 * list stays null until set.
 */
package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * @desc :  分类游戏列表
 */
public class CategoryListInfo {

    /**
     * Both lists are package-private, so classes in this package can read them without the
     * getters.
     */
    List<AllGameListBean> pcCategoryByGameVos;

    List<AllGameListBean> appCategoryByGameVos;

    public List<AllGameListBean> getPcCategoryByGameVos() {
        return pcCategoryByGameVos;
    }

    public void setPcCategoryByGameVos(List<AllGameListBean> pcCategoryByGameVos) {
        this.pcCategoryByGameVos = pcCategoryByGameVos;
    }

    public List<AllGameListBean> getAppCategoryByGameVos() {
        return appCategoryByGameVos;
    }

    public void setAppCategoryByGameVos(List<AllGameListBean> appCategoryByGameVos) {
        this.appCategoryByGameVos = appCategoryByGameVos;
    }
}
