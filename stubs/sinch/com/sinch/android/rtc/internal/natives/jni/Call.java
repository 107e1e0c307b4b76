// Stand-in for the Sinch calling SDK's native call handle (not served): a type only, nothing calls into it.
package com.sinch.android.rtc.internal.natives.jni;

/**
 * The engine-side call that native call events refer to.
 */
public class Call {
}
