/*
 * Holds a status, a message and a single string payload. Unlike CreateOrderBean's Object data,
 * data here is typed as String, so no cast is needed.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Answer of a picture upload; data is the stored picture's address.
 */
public class MyPicturePostBean implements Serializable {
    private int status;
    private String message;
    /**
     * Null when unset.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
