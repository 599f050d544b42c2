/*
 * Holds the outcome of a finished game session: an error code in two forms, an error message,
 * whether the server ended the session, and a tip to show. It is a mutable bean with no logic, and
 * every field stays null or false until its setter is called.
 */
package com.brivofen.kuka.data.bean;

public class GameOverBean {
    private String errorCodeWithoutCid;
    private String errorCode;
    private String errorMessage;

    private boolean finishByServer;
    private String finishTip;


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isFinishByServer() {
        return finishByServer;
    }

    public void setFinishByServer(boolean finishByServer) {
        this.finishByServer = finishByServer;
    }

    public String getFinishTip() {
        return finishTip;
    }

    public void setFinishTip(String finishTip) {
        this.finishTip = finishTip;
    }

    public String getErrorCodeWithoutCid() {
        return errorCodeWithoutCid;
    }

    public void setErrorCodeWithoutCid(String errorCodeWithoutCid) {
        this.errorCodeWithoutCid = errorCodeWithoutCid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
