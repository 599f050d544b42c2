/*
 * Carries a page of referred people as a list of ListDTO rows plus a total. Each row keeps an
 * avatar, a nickname, a time and three counts, all held as strings exactly as received, with plain
 * getters and setters and no checks.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of referred people.
 */
public class PopularizePeopleBean implements Serializable {
    private List<ListDTO> list;
    /**
     * total is stored separately from list, and nothing here keeps it equal to list.size().
     */
    private int total;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so rows can be created and filled without an outer PopularizePeopleBean.
     * Serializable like the outer class, so the whole page can be serialized together.
     */
    public static class ListDTO implements Serializable {
        private String avatar;
        private String nickName;
        private String time;
        /**
         * The three counts are strings, not numbers, so readers must parse them before doing
         * arithmetic; a null or non-numeric value passes through unchanged.
         */
        private String childCount;
        private String orderCount;
        private String numberCount;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getChildCount() {
            return childCount;
        }

        public void setChildCount(String childCount) {
            this.childCount = childCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getNumberCount() {
            return numberCount;
        }

        public void setNumberCount(String numberCount) {
            this.numberCount = numberCount;
        }
    }
}
