/*
 * Small mutable event carrying an int id and a nickname; the constructor requires both, and the
 * setters let either be replaced later.
 */
package com.brivofen.kuka.data.bean;

public class MessageEvent {
    private int evenID;
    private String nickName;

    public MessageEvent(int evenID, String nickName) {
        this.evenID = evenID;
        this.nickName = nickName;
    }

    public int getEvenID() {
        return evenID;
    }

    public void setEvenID(int evenID) {
        this.evenID = evenID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
