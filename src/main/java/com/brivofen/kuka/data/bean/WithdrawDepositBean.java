/*
 * Carries one page of withdrawal records as ListDTO rows plus a total. Each row has an amount, a
 * status and a createTime, all strings stored unchanged, so status values and amounts are
 * interpreted by the reader.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of withdrawals.
 */
public class WithdrawDepositBean implements Serializable {
    private List<ListDTO> list;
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
     * Static nested and Serializable, so rows exist without an outer instance. It shares the name
     * ListDTO with PopularizePeopleBean's row type, so code using both must qualify which one it
     * means.
     */
    public static class ListDTO implements Serializable {
        private String amount;
        private String status;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
