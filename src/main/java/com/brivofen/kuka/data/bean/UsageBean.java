/*
 * Holds one usage record as five strings: duration, login time, logout time, game name and login
 * terminal. It is filled either all at once by the five-argument constructor or field by field
 * through the setters after the empty constructor. Nothing is parsed or checked, so times and
 * durations pass through in whatever text form the producer used, and any field left unset stays
 * null.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and older serialized copies then fail
 * to load.
 */
public class UsageBean implements Serializable {

    private String duration;
    private String loginTime;
    private String logoutTime;
    private String gameName;
    private String loginTerminal;

    public UsageBean(){}

    public UsageBean(String duration, String loginTime, String logoutTime, String gameName, String loginTerminal) {
        this.duration = duration;
        this.loginTime = loginTime;
        this.logoutTime = logoutTime;
        this.gameName = gameName;
        this.loginTerminal = loginTerminal;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getLoginTerminal() {
        return loginTerminal;
    }

    public void setLoginTerminal(String loginTerminal) {
        this.loginTerminal = loginTerminal;
    }

    @Override
    public String toString() {
        return "UsageBean{" +
                "duration='" + duration + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", logoutTime='" + logoutTime + '\'' +
                ", gameName='" + gameName + '\'' +
                ", loginTerminal='" + loginTerminal + '\'' +
                '}';
    }
}
