// Stand-in for the Sinch calling SDK's call (not served): one end of a call of the in-process engine.
package client;

import android.Manifest;
import android.content.pm.PackageManager;

import com.sinch.android.rtc.internal.natives.CallDetails;

import java.util.Map;

import app.voip.MissingPermissionException;
import session.MessageListener;
import session.Session;
import session.SessionListener;
import session.StatusCode;

/**
 * start answers (the callee's end), stop hangs up; both ends hear every change.
 */
public class LocalSession implements Session {

    static final int PROGRESSING = 1;
    static final int ESTABLISHED = 2;
    static final int ENDED = 3;

    private final CallEngine.Call call;
    private final boolean callerEnd;
    final LocalCallClient owner;
    private SessionListener listener;

    LocalSession(CallEngine.Call call, boolean callerEnd, LocalCallClient owner) {
        this.call = call;
        this.callerEnd = callerEnd;
        this.owner = owner;
    }

    @Override
    public void start() {
        if (owner != null && owner.context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw new MissingPermissionException(Manifest.permission.RECORD_AUDIO);
        }
        // Answering only moves both ends to established, and no audio is carried, whereas Sinch
        // opens a media stream between the two devices.
        if (!callerEnd) {
            CallEngine.establish(call);
        }
    }

    @Override
    public void stop() {
        MessageListener cause;
        if (call.state == CallState.ESTABLISHED) {
            cause = MessageListener.HUNG_UP;
        } else {
            cause = callerEnd ? MessageListener.CANCELED : MessageListener.DENIED;
        }
        CallEngine.end(call, cause);
    }

    @Override
    public Map<String, String> getHeaders() {
        return call.headers;
    }

    @Override
    public StatusCode getStatus() {
        return call.state;
    }

    /** The user at the other end. */
    @Override
    public String getBody() {
        return callerEnd ? call.calleeId : call.callerId;
    }

    @Override
    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public String getCallId() {
        return call.id;
    }

    @Override
    public CallDetails getDetails() {
        // The error is always null here, since no call fails; Sinch fills it in when a call ends
        // in an error.
        return new CallDetails(call.startTime, call.progressTime, call.establishTime, call.endTime, call.cause, null);
    }

    public MessageListener getEndCause() {
        return call.cause;
    }

    void fire(final int event) {
        CallEngine.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (event == PROGRESSING) {
                    listener.onProgressing(LocalSession.this);
                } else if (event == ESTABLISHED) {
                    listener.onEstablished(LocalSession.this);
                } else {
                    listener.onEnded(LocalSession.this);
                }
            }
        }, 0);
    }
}
