/*
 * Nests one page of award records inside a DataDTO, next to an int totalPrize at the top level.
 * DataDTO holds the ListDTO list and its own total count, and each ListDTO records a prize name,
 * an int prize value and a creation time string.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-in awards: the total and one page of records.
 */
public class MyAwardListBean implements Serializable {
    /**
     * Kept apart from the list, and nothing here sums the entries' prize values into it.
     */
    private int totalPrize;
    /**
     * Null when unset, so callers must check it before reading list or total.
     */
    private DataDTO data;

    public int getTotalPrize() {
        return totalPrize;
    }

    public void setTotalPrize(int totalPrize) {
        this.totalPrize = totalPrize;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        public static class ListDTO implements Serializable {
            private String prizeName;
            private int prize;
            private String createTime;

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public int getPrize() {
                return prize;
            }

            public void setPrize(int prize) {
                this.prize = prize;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        private List<ListDTO> list;
        /**
         * A second total, kept inside DataDTO. It is separate from totalPrize and need not equal
         * list.size().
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
    }
}
