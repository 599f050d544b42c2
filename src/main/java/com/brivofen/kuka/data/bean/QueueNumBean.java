/*
 * Stores status, message and data as received. data is an Integer rather than an int, so it can be
 * null when absent and must be checked before unboxing to avoid a NullPointerException.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Answer of the queue-number call; data is the number of people waiting.
 */
public class QueueNumBean implements Serializable {
    private int status;
    private String message;
    private Integer data;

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

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
