/*
 * Holds status, message and a primitive boolean data. Because data is primitive it reads false
 * when absent, so a missing value looks the same as a rejected request.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Answer of a withdrawal request; data tells whether it was accepted.
 */
public class WithdrawMoneyBean implements Serializable {
    private int status;
    private String message;
    private boolean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
