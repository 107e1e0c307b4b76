/*
 * Holds two raw resource IDs that RingtonePlayer loads through android.resource URIs.
 */
package app.call;

public final class RawIds {
    public static final int callingToneRes = 2131689472;
    public static final int ringtoneRes = 2131689474;
}
