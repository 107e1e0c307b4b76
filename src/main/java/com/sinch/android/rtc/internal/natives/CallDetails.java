/*
 * Records the timestamps of one call, its termination cause and its error, and derives from them
 * whether the call connected and how long it lasted.
 */
package com.sinch.android.rtc.internal.natives;

import voip.CallError;

import session.MessageListener;

import java.util.Date;

public class CallDetails {

    private Date startTime;
    private Date endTime;
    private Date progressTime;
    private Date establishTime;
    private int duration;
    private MessageListener terminationCause;
    private boolean successful;
    private CallError error;

    public CallDetails() {
    }

    /** Filled in by the call engine as the call goes on. */
    public CallDetails(Date startTime, Date progressTime, Date establishTime, Date endTime, MessageListener terminationCause, CallError error) {
        this.startTime = startTime;
        this.progressTime = progressTime;
        this.establishTime = establishTime;
        this.endTime = endTime;
        this.terminationCause = terminationCause;
        this.error = error;
        // A call counts as successful only when establishTime is set, whatever the error or
        // termination cause.
        this.successful = establishTime != null;
        if (establishTime != null) {
            // Duration is whole seconds from establishTime to endTime, or to the current clock
            // when endTime is null, and it is fixed at construction. For example, 10,000 ms to
            // 73,500 ms gives 63 after integer division. Without establishTime it stays 0.
            long end = endTime != null ? endTime.getTime() : System.currentTimeMillis();
            this.duration = (int) ((end - establishTime.getTime()) / 1000);
        }
    }

    public int getDuration() {
        return duration;
    }

    public MessageListener getTerminationCause() {
        return terminationCause;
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
