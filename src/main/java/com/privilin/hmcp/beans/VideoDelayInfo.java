/*
 * The clock difference, video fps and decode and output rates have getters only, so subclasses or
 * classes in this package write them through the protected fields. The real game, decode and
 * output rates and the board type also have public setters. Getters compute nothing and return
 * zero until a value is written.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * Stream latency and frame rates as reported to the app.
 */
public class VideoDelayInfo implements Serializable {
    protected int clockDiff;
    protected float videoFps;
    protected int frameRateDecode;
    protected int frameRateOutput;
    protected int gameRealFps;
    protected int realFrameRateDecode;
    protected int realFrameRateOutput;
    protected String boardType;

    public float getVideoFps() {
        return videoFps;
    }

    public int getFrameRateDecode() {
        return frameRateDecode;
    }

    public int getFrameRateOutput() {
        return frameRateOutput;
    }

    public void setGameRealFps(int gameRealFps) {
        this.gameRealFps = gameRealFps;
    }

    public int getGameRealFps() {
        return gameRealFps;
    }

    public void setRealFrameRateDecode(int realFrameRateDecode) {
        this.realFrameRateDecode = realFrameRateDecode;
    }

    public int getRealFrameRateDecode() {
        return realFrameRateDecode;
    }

    public void setRealFrameRateOutput(int realFrameRateOutput) {
        this.realFrameRateOutput = realFrameRateOutput;
    }

    public int getRealFrameRateOutput() {
        return realFrameRateOutput;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public int getClockDiff() {
        return clockDiff;
    }
}
