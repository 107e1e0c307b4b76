// Stand-in for the Sinch calling service (not served): connects calls between users inside this process.
package client;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import session.MessageListener;
import session.Session;

/**
 * A call joins a caller and a callee. An end whose user has a started client in this process is
 * that client's; any other user is held here and answers as scripted (by default it answers after
 * two seconds). Every event reaches the listeners on the main looper, never inside the call that
 * caused it.
 */
public final class CallEngine {

    /** What a held user does when called. */
    public enum Answer { ANSWER, DECLINE, NO_ANSWER }

    /** A call rings out unanswered after this long. */
    static final long RING_TIMEOUT_MS = 30000;

    private static final Map<String, LocalCallClient> clients = new HashMap<>();
    private static final Map<String, Call> calls = new LinkedHashMap<>();
    private static final Map<String, Answer> answers = new HashMap<>();
    private static final Map<String, Long> answerDelays = new HashMap<>();
    private static int nextId = 1;

    private CallEngine() {
    }

    static final class Call {
        final String id;
        final String callerId;
        final String calleeId;
        final Map<String, String> headers;
        CallState state = CallState.INITIATING;
        final Date startTime = new Date();
        Date progressTime;
        Date establishTime;
        Date endTime;
        MessageListener cause = MessageListener.NONE;
        LocalSession callerEnd;
        LocalSession calleeEnd;

        Call(String id, String callerId, String calleeId, Map<String, String> headers) {
            this.id = id;
            this.callerId = callerId;
            this.calleeId = calleeId;
            this.headers = headers;
        }
    }

    static void post(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    static synchronized void register(LocalCallClient client) {
        clients.put(client.userId, client);
    }

    static synchronized void unregister(LocalCallClient client) {
        if (clients.get(client.userId) == client) {
            clients.remove(client.userId);
        }
    }

    private static synchronized Call newCall(String callerId, String calleeId, Map<String, String> headers) {
        Call call = new Call("call-" + (nextId++), callerId, calleeId, new HashMap<>(headers));
        calls.put(call.id, call);
        return call;
    }

    /** The caller's client calls a user: in this process it rings there, otherwise as scripted. */
    static Session place(LocalCallClient caller, String calleeId, Map<String, String> headers) {
        final Call call = newCall(caller.userId, calleeId, headers);
        call.callerEnd = new LocalSession(call, true, caller);
        LocalCallClient callee;
        synchronized (CallEngine.class) {
            callee = clients.get(calleeId);
        }
        call.calleeEnd = new LocalSession(call, false, callee);
        ring(call);
        if (callee == null) {
            Answer answer = answers.containsKey(calleeId) ? answers.get(calleeId) : Answer.ANSWER;
            long delay = answerDelays.containsKey(calleeId) ? answerDelays.get(calleeId) : 2000;
            if (answer == Answer.ANSWER) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.state == CallState.PROGRESSING) establish(call);
                    }
                }, delay);
            } else if (answer == Answer.DECLINE) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        end(call, MessageListener.DENIED);
                    }
                }, delay);
            }
        }
        return call.callerEnd;
    }

    private static void ring(final Call call) {
        call.state = CallState.PROGRESSING;
        call.progressTime = new Date();
        call.callerEnd.fire(LocalSession.PROGRESSING);
        final LocalCallClient callee = call.calleeEnd.owner;
        if (callee != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callee.sessions().listener() != null && call.state == CallState.PROGRESSING) {
                        callee.sessions().listener().onIncoming(callee.sessions(), call.calleeEnd);
                    }
                }
            }, 0);
        }
        post(new Runnable() {
            @Override
            public void run() {
                end(call, MessageListener.NO_ANSWER);
            }
        }, RING_TIMEOUT_MS);
    }

    static void establish(Call call) {
        if (call.state != CallState.PROGRESSING) return;
        call.state = CallState.ESTABLISHED;
        call.establishTime = new Date();
        call.callerEnd.fire(LocalSession.ESTABLISHED);
        call.calleeEnd.fire(LocalSession.ESTABLISHED);
    }

    static void end(Call call, MessageListener cause) {
        if (call.state == CallState.ENDED) return;
        if (cause == MessageListener.NO_ANSWER && call.state == CallState.ESTABLISHED) return;
        call.state = CallState.ENDED;
        call.endTime = new Date();
        call.cause = cause;
        call.callerEnd.fire(LocalSession.ENDED);
        call.calleeEnd.fire(LocalSession.ENDED);
    }

    static synchronized Session find(String userId, String callId) {
        Call call = calls.get(callId);
        if (call == null) return null;
        if (call.callerEnd.owner != null && call.callerEnd.owner.userId.equals(userId)) return call.callerEnd;
        if (call.calleeEnd.owner != null && call.calleeEnd.owner.userId.equals(userId)) return call.calleeEnd;
        return null;
    }

    // ---- the users this stand-in holds (for RunApp and the tests) ----

    /** How a held user answers calls from now on. */
    public static synchronized void setAnswer(String userId, Answer answer, long delayMs) {
        answers.put(userId, answer);
        answerDelays.put(userId, delayMs);
    }

    /** A held user calls a user of this process; returns the call id, or null if that user is not started. */
    public static String callFrom(String callerId, String calleeId, Map<String, String> headers) {
        LocalCallClient callee;
        synchronized (CallEngine.class) {
            callee = clients.get(calleeId);
        }
        if (callee == null) return null;
        Call call = newCall(callerId, calleeId, headers);
        call.callerEnd = new LocalSession(call, true, null);
        call.calleeEnd = new LocalSession(call, false, callee);
        ring(call);
        return call.id;
    }

    /** The end of a call that a held user has (to hang up, or to read state and duration). */
    public static synchronized Session heldEnd(String callId) {
        Call call = calls.get(callId);
        if (call == null) return null;
        return call.callerEnd.owner == null ? call.callerEnd : call.calleeEnd;
    }

    public static synchronized List<String> callIds() {
        return new ArrayList<>(calls.keySet());
    }

    public static synchronized boolean isStarted(String userId) {
        return clients.containsKey(userId);
    }

    public static synchronized void reset() {
        clients.clear();
        calls.clear();
        answers.clear();
        answerDelays.clear();
    }
}
