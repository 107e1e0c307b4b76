/*
 * Wraps a sink's String result; the byte constructor leaves value unset, so getValue returns null
 * for byte results.
 */
package app.bytesink;

public class SinkResult {
    private String value;


    // The bytes are not kept.
    public SinkResult(byte[] bs) {

    }

    public SinkResult(String result) {
        this.value = result;
    }

    public String getValue() {
        return this.value;
    }
}
