package com.zaldelix.handigo.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.handigo.lavela.GuestSession;
import com.module.model.HotelCurrency;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;

import stub.backend.BackendStandIn;

/**
 * Test side: room 101's session (GuestSession) with the language and currency the QR login also
 * saves, and the intents the hotel home starts its sections with.
 */
final class HotelSession {

    private HotelSession() {
    }

    static void logIn(Application app, BackendStandIn backend) {
        GuestSession.logIn(app, backend);
        HandigoPrefs.saveAppLocaleLanguageId(app, 1);
        HandigoPrefs.saveHotelCurrency(app, new Gson().fromJson(backend.store().get("getHotelCurrency"), HotelCurrency.class));
    }

    /** A hotel section as the hotel home opens it: its menu id and title. */
    static Intent section(Context context, Class<?> activity, String menuId, String title) {
        return new Intent(context, activity)
                .putExtra(ExtraKey.KEY_MENU_ID.getValue(), menuId)
                .putExtra(ExtraKey.KEY_TEXT_TITLE.getValue(), title);
    }
}
