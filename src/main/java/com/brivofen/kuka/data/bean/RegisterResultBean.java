/*
 * Plain holder of the register reply. status is a primitive int, so it reads 0 until set, which
 * differs from the 200 success value.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Answer of the register call: status (200 means registered) and message.
 */
public class RegisterResultBean implements Serializable {
    private int status;
    private String message;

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
}
