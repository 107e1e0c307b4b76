package voip;

/**
 * Why a call failed, as told by the call engine.
 */
public class CallError {

    private final String message;

    public CallError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CallError: " + message;
    }
}
