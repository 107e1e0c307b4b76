package com.handigo.lavela;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.module.model.FreeCallAdmin;
import com.module.model.HotelCurrency;
import com.module.model.HotelConfiguration;
import com.module.model.RegisterApp;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo_module.sinch.SinchService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.call.RawIds;
import client.CallEngine;
import stub.backend.BackendStandIn;

/**
 * Test side: a guest logged in to the hotel as the app saves it after the QR login (the same
 * HandigoPrefs calls as RegisterFragment's callbacks, with the stand-in's data), the free-call
 * admins as MainFragment saves them from the database, and the call service bound as on a device.
 */
public final class GuestSession {

    public static final String REF_CODE = "LAV-101";
    public static final String TOKEN = "tok-lav-101-4f9c2e";
    public static final String ADMIN = "ADM-FRONT";
    public static final String HOTEL_KEY = "lavela-riverside-bkk";
    public static final String ROOM = "hotel_id:" + HOTEL_KEY + "/chat_list/" + REF_CODE;

    private GuestSession() {
    }

    /** The session prefs alone, with the hotel's currency, for screens that need no database or calls. */
    public static void logIn(Context context) {
        HandigoPrefs.saveHandigoToken(context, TOKEN);
        HandigoPrefs.saveHotelId(context, "12");
        HandigoPrefs.saveRefCode(context, REF_CODE);
        HandigoPrefs.saveLoginMode(context, LoginMode.HOTEL.getValue());
        HandigoPrefs.saveColorPrimary(context, "#0F4C5C");
        HotelCurrency baht = new Gson().fromJson(
                "{\"id\":1,\"currency_name\":\"Thai Baht\",\"symbol\":\"\u0e3f\",\"acronym\":\"THB\"}", HotelCurrency.class);
        HandigoPrefs.saveHotelCurrency(context, baht);
    }

    public static void logIn(Application app, BackendStandIn backend) {
        FirebaseDatabase.getInstance().reset();
        CallEngine.reset();
        Gson gson = new Gson();
        JsonObject store = gson.fromJson(gson.toJson(backend.store()).replace("{base}", backend.url()), JsonObject.class);
        RegisterApp registerApp = gson.fromJson(store.getAsJsonObject("registerApp").get(REF_CODE), RegisterApp.class);
        HandigoPrefs.saveRegisterApp(app, registerApp);
        HandigoPrefs.saveHandigoToken(app, registerApp.getGuestInfo().getToken());
        HandigoPrefs.saveHotelId(app, registerApp.getGuestInfo().getHotelId());
        HandigoPrefs.saveLoginMode(app, LoginMode.HOTEL.getValue());
        HotelConfiguration configuration = gson.fromJson(store.get("getHotelConfiguration"), HotelConfiguration.class);
        HandigoPrefs.saveHotelConfiguration(app, configuration);
        HandigoPrefs.saveColorPrimary(app, configuration.getColorPrimary());
        HandigoPrefs.saveColorSecondary(app, configuration.getColorSecondary());
        HandigoPrefs.saveRefCode(app, REF_CODE);

        // The hotel's front desk takes calls and chats.
        Map<String, Object> admin = new HashMap<>();
        admin.put("ref_code", ADMIN);
        admin.put("is_freecall_enable", true);
        admin.put("is_chat_enable", true);
        FirebaseDatabase.getInstance().getReference("hotel_id:" + HOTEL_KEY + "/admin_list").child("1").setValue(admin);
        FreeCallAdmin frontDesk = gson.fromJson(gson.toJson(admin), FreeCallAdmin.class);
        List<FreeCallAdmin> admins = new ArrayList<>();
        admins.add(frontDesk);
        HandigoPrefs.saveFreeCallAdmin(app, admins);

        // The calling tone and the ringtone, as the player finds them in the app's raw resources.
        for (int sound : new int[]{RawIds.callingToneRes, RawIds.ringtoneRes}) {
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + sound);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        SinchService service = Robolectric.setupService(SinchService.class);
        Intent bind = new Intent(app, SinchService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, SinchService.class), service.onBind(bind));
    }
}
