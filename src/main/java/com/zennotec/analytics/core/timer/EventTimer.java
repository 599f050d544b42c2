/*
 * Measures how long one event lasts, in milliseconds from SystemClock.elapsedRealtime, with pause
 * and resume, and reports the result in the chosen TimeUnit. The caller supplies the start time.
 * setTimerState adds the running span to eventAccumulatedDuration on pause and moves startTime on
 * every call, so each resume begins a fresh span. duration() adds the current span to that
 * accumulated total. An endTime of -1 means the timer has not been stopped yet.
 */
package com.zennotec.analytics.core.timer;

import android.os.SystemClock;

import com.zennotec.analytics.common.utils.LogUtils;

import java.util.concurrent.TimeUnit;

/**
 * 事件计时器，单独记录一个事件的触发
 */
public class EventTimer {
    /** 一天毫秒数 */
    private static final long MILLISECONDS_PER_DAY = 86400000L;
    /** 计时器开始时间，毫秒数 */
    private long startTime;
    /** 计时器结束时间，毫秒数 */
    private long endTime;
    /** 事件的累计时长 */
    private long eventAccumulatedDuration;
    /** 计时结果单位 */
    private final TimeUnit timeUnit;
    /** 是否为暂停状态 */
    private boolean isPaused = false;

    /**
     * startTime must come from the same clock as SystemClock.elapsedRealtime, because duration()
     * subtracts it from that value.
     */
    public EventTimer(TimeUnit timeUnit, long startTime) {
        this.startTime = startTime;
        this.timeUnit = timeUnit;
        eventAccumulatedDuration = 0;
        endTime = -1;
    }

    /**
     * 计算事件时长
     *
     * @return 事件时长，单位由{@link #timeUnit}来决定
     */
    public float duration() {
        // While paused, the current span is forced to zero, because the time up to the pause is
        // already in eventAccumulatedDuration.
        if (isPaused) {
            //如果是暂停状态
            endTime = startTime;
        } else {
            // 停止计时
            endTime = endTime < 0 ? SystemClock.elapsedRealtime() : endTime;
        }
        // 计算 endTime-starTime 的时间差，并累加上之前暂停的累计时长
        long value = (endTime - startTime) + eventAccumulatedDuration;

        // 1、当前时间差小于0
        // 2、当前时间差大于一天
        if (value < 0 || value > MILLISECONDS_PER_DAY) {
            // Totals below zero or above one day count as invalid and report 0; for example,
            // 90000000 ms is more than 86400000 and gives 0.
            return 0;
        }
        try {
            float duration;
            if (timeUnit == TimeUnit.MILLISECONDS) {
                duration = value;
            } else if (timeUnit == TimeUnit.SECONDS) {
                duration = value / 1000f;
            } else if (timeUnit == TimeUnit.MINUTES) {
                // For example, a value of 90000 ms gives 90 in SECONDS and 1.5 in MINUTES.
                duration = (value / 1000f) / 60f;
            } else if (timeUnit == TimeUnit.HOURS) {
                duration = ((value / 1000f) / 60f) / 60f;
            } else {
                // Any other unit, such as MICROSECONDS or DAYS, falls back to the raw millisecond
                // count.
                duration = value;
            }

            if (duration < 0) {
                duration = 0;
            } else {
                // Rounds to three decimals: 1234.5678 becomes Math.round(1234567.8) = 1234568,
                // which divided by 1000 is 1234.568.
                duration = Math.round(duration * 1000f) / 1000f;
            }
            return duration;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return 0;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * A non-negative value fixes the end point that duration() uses in place of the current time.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEventAccumulatedDuration() {
        return eventAccumulatedDuration;
    }

    public void setEventAccumulatedDuration(long eventAccumulatedDuration) {
        this.eventAccumulatedDuration = eventAccumulatedDuration;
    }

    /**
     * 设置计时器当前暂停的状态
     *
     * @param isPaused 是否暂停
     * @param currentTimestamp 当前时间戳
     */
    public void setTimerState(boolean isPaused, long currentTimestamp) {
        this.isPaused = isPaused;
        if (isPaused) {
            // For example, with a start of 1000 and a pause at 4000, this adds 3000 and then moves
            // startTime to 4000. A resume at 9000 only moves startTime to 9000, so the 5000 ms gap
            // is never counted.
            eventAccumulatedDuration = eventAccumulatedDuration + currentTimestamp - startTime;
        }
        startTime = currentTimestamp;
    }

    public boolean isPaused() {
        return isPaused;
    }
}
