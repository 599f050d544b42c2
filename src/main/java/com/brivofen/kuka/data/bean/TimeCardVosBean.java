/*
 * Serializable time-card entry with a name and a remaining duration. The duration is kept as a
 * String, so it must be parsed before any arithmetic.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

public class TimeCardVosBean  implements Serializable {
    private String name;
    private String remainingDuration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemainingDuration() {
        return remainingDuration;
    }

    public void setRemainingDuration(String remainingDuration) {
        this.remainingDuration = remainingDuration;
    }
}
