/*
 * Models one page of earnings records as a list of ListDTO entries and a separate total count.
 * Each entry keeps only a commission and a creation time, both as strings.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of referral earnings.
 */
public class EarningsDetailBean implements Serializable {
    private List<ListDTO> list;
    /**
     * Independent of list.size(), and 0 when unset.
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

    public static class ListDTO implements Serializable {
        /**
         * A string, so sums or comparisons need parsing first.
         */
        private String commission;
        private String createTime;

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
