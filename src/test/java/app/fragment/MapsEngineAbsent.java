package app.fragment;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The maps engine lives in the Play services app, which no machine here has: loading it fails the
 * way the Maps SDK reports that, so map fragments show no map and the rest of the screen runs.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzbz")
public class MapsEngineAbsent {

    @Implementation
    protected static Object zza(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }
}
