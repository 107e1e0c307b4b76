// Stand-in for the Sinch calling SDK's call states (not served).
package client;

import session.StatusCode;

public enum CallState implements StatusCode {
    INITIATING(0),
    PROGRESSING(1),
    ESTABLISHED(2),
    ENDED(3);

    private final int code;

    CallState(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
