/*
 * Holds a bare status code and message with no payload field, so callers can learn only the
 * outcome from it.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Plain response without a typed payload: status (200 means success) and message.
 */
public class AppConfigInfo implements Serializable {
    /**
     * An unset status reads 0, which is not the success value 200.
     */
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
