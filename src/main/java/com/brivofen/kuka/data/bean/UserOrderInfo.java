/*
 * Generic envelope returned by most HttpDataSourceImpl calls. The type parameter T fixes what data
 * holds, such as a list or a page bean, while status and message are read the same way for every
 * call.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Common response wrapper: status (200 means success), message, and the payload in data.
 */
public class UserOrderInfo<T> implements Serializable {
    private int status;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
