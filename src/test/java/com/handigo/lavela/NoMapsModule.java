package com.handigo.lavela;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The maps module of Play services, which no machine here has: play-services-maps 17.0.0 loads it
 * through com.google.android.gms.maps.internal.zzbz, and here it answers as a phone without it
 * does, so a SupportMapFragment shows its "Play services needed" placeholder and never calls
 * onMapReady, while the rest of the screen runs. Use with
 * {@code @Config(shadows = NoMapsModule.class)}.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzbz", isInAndroidSdk = false)
public class NoMapsModule {

    @Implementation
    protected static Object zza(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(1); // ConnectionResult.SERVICE_MISSING
    }
}
