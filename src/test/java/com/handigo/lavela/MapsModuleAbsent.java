package com.handigo.lavela;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Maps draw through the Play services app's own code, which no machine here has: the map
 * fragment finds no maps module and stays blank, as a map does on a phone without it, and the
 * rest of the screen runs (registered in robolectric.properties).
 */
@Implements(className = "com.google.android.gms.maps.internal.zzbz")
public class MapsModuleAbsent {

    @Implementation
    protected static Object zza(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(1); // ConnectionResult.SERVICE_MISSING
    }
}
