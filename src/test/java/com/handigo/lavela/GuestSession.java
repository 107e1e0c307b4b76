package com.handigo.lavela;

import android.content.Context;

import com.module.model.HotelCurrency;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

/**
 * Test side: the prefs the QR login saves for room 101 of the sample hotel (see
 * app.fragment.RegisterFragment), for tests that start a hotel screen directly.
 */
public final class GuestSession {

    public static final String TOKEN = "tok-lav-101-4f9c2e";

    private GuestSession() {
    }

    public static void logIn(Context context) {
        HandigoPrefs.saveHandigoToken(context, TOKEN);
        HandigoPrefs.saveHotelId(context, "12");
        HandigoPrefs.saveRefCode(context, "LAV-101");
        HandigoPrefs.saveLoginMode(context, LoginMode.HOTEL.getValue());
        HandigoPrefs.saveColorPrimary(context, "#0F4C5C");
        HotelCurrency baht = new com.google.gson.Gson().fromJson(
                "{\"id\":1,\"currency_name\":\"Thai Baht\",\"symbol\":\"\u0e3f\",\"acronym\":\"THB\"}", HotelCurrency.class);
        HandigoPrefs.saveHotelCurrency(context, baht);
    }
}
