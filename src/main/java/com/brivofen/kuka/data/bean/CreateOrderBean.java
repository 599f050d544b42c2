/*
 * Holds a status, a message and a payload typed only as Object. Callers must check and cast data
 * themselves.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Answer with an untyped payload (the invite QR code comes back in data).
 */
public class CreateOrderBean implements Serializable {
    private int status;
    private String message;
    /**
     * Null when unset. Its runtime type depends entirely on how the answer was parsed.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
