package com.sinch.android.rtc.internal.natives;

import com.sinch.android.rtc.internal.natives.jni.Call;

/**
 * Receives event notifications for a call.
 */
public interface CallEventListener {
    /**
     * @param call       Call object
     * @param eventParam Call event parameter
     */
    void onCallEvent(Call call, Object eventParam);
}
