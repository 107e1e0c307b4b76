package com.sinch.android.rtc.internal.natives;

import voip.CallError;

import session.MessageListener;

import java.util.Date;

/**
 * Holds call timing and outcome. Only duration and successful have getters, and toString prints
 * the times, cause and error but leaves out successful.
 */
public class CallDetails {

    private Date startTime;
    private Date endTime;
    private Date progressTime;
    private Date establishTime;
    private int duration;
    private MessageListener terminationCause;
    private boolean successful;
    private CallError error;

    public int getDuration() {
        return duration;
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public String toString() {
        return "SessionDetails ["
                + "startTime=" + startTime
                + ", endTime=" + endTime
                + ", progressTime=" + progressTime
                + ", establishTime=" + establishTime
                + ", duration=" + duration
                + ", terminationCause=" + terminationCause
                + ", error=" + error
                + "]";
    }
}
