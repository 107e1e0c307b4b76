package com.zaldelix.handigo.activity;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.module.model.HotelConfiguration;
import com.module.model.HotelCurrency;
import com.module.model.RegisterApp;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;

import stub.backend.BackendStandIn;

/**
 * Test side: the session of room 101 saved the way the QR login saves it (from the stand-in's own
 * replies), and the intents the hotel home starts its sections with.
 */
final class HotelSession {

    private HotelSession() {
    }

    static void logIn(Context context, BackendStandIn backend) {
        Gson gson = new Gson();
        String base = backend.url();
        JsonObject store = backend.store();
        RegisterApp register = gson.fromJson(store.getAsJsonObject("registerApp").get("LAV-101").toString().replace("{base}", base), RegisterApp.class);
        HotelConfiguration configuration = gson.fromJson(store.get("getHotelConfiguration").toString().replace("{base}", base), HotelConfiguration.class);
        HandigoPrefs.saveRegisterApp(context, register);
        HandigoPrefs.saveHandigoToken(context, register.getGuestInfo().getToken());
        HandigoPrefs.saveHotelId(context, register.getGuestInfo().getHotelId());
        HandigoPrefs.saveLoginMode(context, LoginMode.HOTEL.getValue());
        HandigoPrefs.saveLocationType(context, LocationType.CURRENT.getValue());
        HandigoPrefs.saveAppLocaleLanguageId(context, 1);
        HandigoPrefs.saveHotelConfiguration(context, configuration);
        HandigoPrefs.saveColorPrimary(context, configuration.getColorPrimary());
        HandigoPrefs.saveColorSecondary(context, configuration.getColorSecondary());
        HandigoPrefs.saveRefCode(context, "LAV-101");
        HandigoPrefs.saveHotelCurrency(context, gson.fromJson(store.get("getHotelCurrency").toString(), HotelCurrency.class));
    }

    /** A hotel section as the hotel home opens it: its menu id and title. */
    static Intent section(Context context, Class<?> activity, String menuId, String title) {
        return new Intent(context, activity)
                .putExtra(ExtraKey.KEY_MENU_ID.getValue(), menuId)
                .putExtra(ExtraKey.KEY_TEXT_TITLE.getValue(), title);
    }
}
