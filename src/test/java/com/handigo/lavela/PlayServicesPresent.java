package com.handigo.lavela;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device under Robolectric has the Play services app installed and up to date, as the phones
 * the app runs on do (registered in robolectric.properties).
 */
@Implements(className = "com.google.android.gms.common.GooglePlayServicesUtilLight")
public class PlayServicesPresent {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 0; // ConnectionResult.SUCCESS
    }
}
