package com.handigo.lavela;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's geocoder, answering every location with the addresses a test gives it (Robolectric's
 * own answers nothing, whichever Geocoder instance the app creates). Use with
 * {@code @Config(shadows = AreaGeocoder.class)}.
 */
@Implements(Geocoder.class)
public class AreaGeocoder {

    private static List<Address> addresses = new ArrayList<>();

    public static void answer(List<Address> area) {
        addresses = new ArrayList<>(area);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }
}
