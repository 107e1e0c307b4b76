/*
 * Stores the app's session, hotel content, cart and display settings in Android SharedPreferences
 * through static save/get pairs, and each method opens a named preference file on every call.
 * Objects are turned into JSON with a fresh Gson per call and kept as strings. Per-hotel entries
 * add the hotel id to a fixed key prefix, and simple values are written with typed put calls. Most
 * data shares one main file, but the cart entries, cart quantity, cart summary, Firebase token and
 * start/stop flag each have their own file, so each clear method wipes only its own file. Location
 * and registration values are also copied into the CoverPageManager singleton, and the matching
 * getters fall back on it when nothing is stored.
 */
package com.zaldelix.handigo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import app.sheet.CoverPageManager;

import com.google.gson.Gson;
import com.module.model.CartItemDetails;
import com.module.model.FreeCallAdmin;
import com.module.model.HotelActivities;
import com.module.model.HotelConfiguration;
import com.module.model.HotelCurrency;
import com.module.model.HotelDining;
import com.module.model.HotelInformationV2;
import com.module.model.HotelRequestItem;
import com.module.model.HotelRestaurant;
import com.module.model.HotelService;
import com.module.model.HotelRequestItem;
import com.module.model.HotelSpa;
import com.module.model.RegisterApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The class is abstract and has only static methods, so it is never instantiated. Callers pass a
 * Context on every call, and no state is kept in fields here: everything lives in preference files
 * or the CoverPageManager singleton.
 */
public abstract class HandigoPrefs {


    /**
     * Turns the service data into JSON and stores it under the HOTEL_SERVICE prefix plus hotelId,
     * so each hotel keeps its own entry. With hotelId "12" the key is that prefix followed by
     * "12", and saving again for "12" replaces the old JSON. apply() updates the in-memory copy at
     * once and writes the file in the background, so a getHotelService call right after sees the
     * new value.
     */
    public static void saveHotelService(Context mContext, String hotelId, HotelService hotelService) {
        SharedPreferences hotelServicePrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelServicePrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(hotelService);
        editor.putString(PreferenceKey.HOTEL_SERVICE.getValue() + hotelId, json);
        editor.apply();
    }

    /**
     * Reads the JSON for this hotel id. When nothing was saved, the empty-string default reaches
     * Gson, which returns null, so callers must handle a null HotelService. Each call builds a new
     * object, so changes made to it are stored only when it is passed back to saveHotelService.
     */
    public static HotelService getHotelService(Context mContext, String hotelId) {
        SharedPreferences hotelServicePrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = hotelServicePrefs.getString(PreferenceKey.HOTEL_SERVICE.getValue() + hotelId, "");
        Gson gson = new Gson();
        HotelService hotelService = gson.fromJson(json, HotelService.class);
        return hotelService;
    }


    /**
     * Uses the same keying as saveHotelService but under the HOTEL_DINING prefix. Despite its
     * name, the local is only a handle to the main preference file.
     */
    public static void saveHotelDining(Context mContext, String hotelId, HotelDining hotelDining) {
        SharedPreferences getCartItemSummary = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getCartItemSummary.edit();
        Gson gson = new Gson();
        String json = gson.toJson(hotelDining);
        editor.putString(PreferenceKey.HOTEL_DINING.getValue() + hotelId, json);
        editor.apply();
    }

    /**
     * Returns null when no dining data has been saved for this hotel id, because the empty default
     * parses to null.
     */
    public static HotelDining getHotelDining(Context mContext, String hotelId) {
        SharedPreferences getCartItemSummary = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = getCartItemSummary.getString(PreferenceKey.HOTEL_DINING.getValue() + hotelId, "");
        Gson gson = new Gson();
        HotelDining hotelDining = gson.fromJson(json, HotelDining.class);
        return hotelDining;
    }


    /**
     * Stores the restaurant JSON under the HOTEL_RESTAURANT prefix plus hotelId in the main file,
     * where clearHandigoPreferences removes it along with the other hotel entries.
     */
    public static void saveHotelRestaurant(Context mContext, String hotelId, HotelRestaurant hotelRestaurant) {
        SharedPreferences hotelRestaurantPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelRestaurantPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(hotelRestaurant);
        editor.putString(PreferenceKey.HOTEL_RESTAURANT.getValue() + hotelId, json);
        editor.apply();
    }


    /**
     * Hotel information is kept per hotel id under the HOTEL_INFORMATION prefix as
     * HotelInformationV2 JSON.
     */
    public static void saveHotelInformation(Context mContext, String hotelId, HotelInformationV2 hotelInformation) {
        SharedPreferences hotelInformationPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelInformationPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(hotelInformation);
        editor.putString(PreferenceKey.HOTEL_INFORMATION.getValue() + hotelId, json);
        editor.apply();
    }

    /**
     * Parses back into HotelInformationV2, the same class that was saved. A null result means
     * nothing is stored for this id.
     */
    public static HotelInformationV2 getHotelInformation(Context mContext, String hotelId) {
        SharedPreferences hotelInformationPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = hotelInformationPreferences.getString(PreferenceKey.HOTEL_INFORMATION.getValue() + hotelId, "");
        Gson gson = new Gson();
        HotelInformationV2 hotelInformation = gson.fromJson(json, HotelInformationV2.class);
        return hotelInformation;
    }


    /**
     * Unlike the per-hotel entries, the currency has no hotel id in its key. It sits under the
     * literal key "hotel_currency", so there is one currency per install and each save replaces
     * the last, whichever hotel it came from.
     */
    public static void saveHotelCurrency(Context mContext, HotelCurrency hotelCurrency) {
        SharedPreferences getCartItemSummary = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getCartItemSummary.edit();
        Gson gson = new Gson();
        String json = gson.toJson(hotelCurrency);
        editor.putString("hotel_currency", json);
        editor.apply();
    }

    /**
     * Reads the single "hotel_currency" entry. This key must match saveHotelCurrency exactly, and
     * the result is null until a currency has been saved.
     */
    public static HotelCurrency getHotelCurrency(Context mContext) {
        SharedPreferences getCartItemSummary = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = getCartItemSummary.getString("hotel_currency", "");
        Gson gson = new Gson();
        HotelCurrency hotelCurrency = gson.fromJson(json, HotelCurrency.class);
        return hotelCurrency;
    }


    /**
     * Activities are stored per hotel under the HOTEL_ACTIVITIES prefix plus hotelId, and a later
     * save for the same id replaces the earlier one.
     */
    public static void saveHotelActivities(Context mContext, String hotelId, HotelActivities hotelActivities) {
        SharedPreferences hotelFeatures = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelFeatures.edit();
        Gson gson = new Gson();
        String json = gson.toJson(hotelActivities);
        editor.putString(PreferenceKey.HOTEL_ACTIVITIES.getValue() + hotelId, json);
        editor.apply();
    }

    /**
     * Returns null when no activities have been saved for the given id.
     */
    public static HotelActivities getHotelActivities(Context mContext, String hotelId) {
        SharedPreferences features = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = features.getString(PreferenceKey.HOTEL_ACTIVITIES.getValue() + hotelId, "");
        Gson gson = new Gson();
        HotelActivities hotelActivities = gson.fromJson(json, HotelActivities.class);
        return hotelActivities;
    }


    /**
     * The configuration is stored under the bare HOTEL_CONFIGURATION key with no hotel id, so only
     * the most recent configuration is kept.
     */
    public static void saveHotelConfiguration(Context mContext, HotelConfiguration configuration) {
        SharedPreferences hotelConfigurationPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelConfigurationPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(configuration);
        editor.putString(PreferenceKey.HOTEL_CONFIGURATION.getValue(), json);
        editor.apply();
    }

    /**
     * Returns null until saveHotelConfiguration has run, and again after clearHandigoPreferences
     * empties the main file.
     */
    public static HotelConfiguration getHotelConfiguration(Context mContext) {
        SharedPreferences features = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = features.getString(PreferenceKey.HOTEL_CONFIGURATION.getValue(), "");
        Gson gson = new Gson();
        HotelConfiguration hotelConfiguration = gson.fromJson(json, HotelConfiguration.class);
        return hotelConfiguration;
    }


    /**
     * Souvenir data uses the HotelRequestItem type but has its own HOTEL_SOUVENIR prefix, so it
     * never overwrites an item saved through saveHotelRequestItem for the same hotel.
     */
    public static void saveHotelSouvenir(Context mContext, String hotelId, HotelRequestItem item) {
        SharedPreferences hotelPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(item);
        editor.putString(PreferenceKey.HOTEL_SOUVENIR.getValue() + hotelId, json);
        editor.apply();
    }

    /**
     * Reads only the souvenir key, so an item saved with saveHotelRequestItem is not returned
     * here. The result is null when nothing is stored.
     */
    public static HotelRequestItem getHotelSouvenir(Context mContext, String hotelId) {
        SharedPreferences souvenirPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = souvenirPreferences.getString(PreferenceKey.HOTEL_SOUVENIR.getValue() + hotelId, "");
        Gson gson = new Gson();
        HotelRequestItem hotelSouvenir = gson.fromJson(json, HotelRequestItem.class);
        return hotelSouvenir;
    }


    /**
     * Spa data is stored per hotel under the HOTEL_SPA prefix plus hotelId.
     */
    public static void saveHotelSpa(Context mContext, String hotelId, HotelSpa item) {
        SharedPreferences spaPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spaPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(item);
        editor.putString(PreferenceKey.HOTEL_SPA.getValue() + hotelId, json);
        editor.apply();
    }

    /**
     * Returns null when no spa data exists for this hotel id.
     */
    public static HotelSpa getHotelSpa(Context mContext, String hotelId) {
        SharedPreferences hotelPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = hotelPreferences.getString(PreferenceKey.HOTEL_SPA.getValue() + hotelId, "");
        Gson gson = new Gson();
        HotelSpa hotelSpa = gson.fromJson(json, HotelSpa.class);
        return hotelSpa;
    }


    /**
     * Stores a request item under the HOTEL_ITEM prefix plus hotelId. This key is separate from
     * the souvenir key, although both hold HotelRequestItem JSON.
     */
    public static void saveHotelRequestItem(Context mContext, String hotelId, HotelRequestItem item) {
        SharedPreferences fbTokenPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fbTokenPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(item);
        editor.putString(PreferenceKey.HOTEL_ITEM.getValue() + hotelId, json);
        editor.apply();
    }

    /**
     * Returns null when no entry under the HOTEL_ITEM key exists for this hotel id.
     */
    public static HotelRequestItem getHotelRequestItem(final Context mContext, String hotelId) {
        SharedPreferences items = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = items.getString(PreferenceKey.HOTEL_ITEM.getValue() + hotelId, "");
        Gson gson = new Gson();
        HotelRequestItem hotelRequestItem = gson.fromJson(json, HotelRequestItem.class);
        return hotelRequestItem;
    }

    /**
     * Removes one entry from the cart file. cartKey must be the same string that was given to
     * saveCartItem. Removing a key that is not there leaves the file unchanged.
     */
    public static void removeCartItem(Context mContext, String cartKey) {
        SharedPreferences settingsPreferences = mContext.getSharedPreferences(PreferenceKey.CART_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settingsPreferences.edit();
        editor.remove(cartKey);
        editor.apply();
    }

    /**
     * Cart entries live in their own CART_PREFERENCE file, one JSON string per key chosen by the
     * caller. Saving with a key that already exists replaces that entry instead of adding a second
     * one.
     */
    public static void saveCartItem(Context mContext, String cartKey, CartItemDetails item) {
        SharedPreferences getCartItemDetails = mContext.getSharedPreferences(PreferenceKey.CART_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getCartItemDetails.edit();
        Gson gson = new Gson();
        String json = gson.toJson(item);
        editor.putString(cartKey, json);
        editor.apply();
    }


    /**
     * Writes the whole summary list as one JSON array under "key_summary_v2", in a file of its
     * own, replacing any earlier list. An empty list is stored as "[]", which reads back as an
     * empty ArrayList rather than null.
     */
    public static void saveCartSummary(Context mContext, List<CartItemDetails> cartItemDetailsSet) {
        SharedPreferences getCartItemSummary = mContext.getSharedPreferences("test_cart_summary_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getCartItemSummary.edit();
        Gson gson = new Gson();
        String json = gson.toJson(cartItemDetailsSet);
        editor.putString("key_summary_v2", json);
        editor.apply();
    }

    /**
     * When nothing is stored the result is null, but a stored empty list gives an empty ArrayList,
     * so callers need to test for both.
     */
    public static ArrayList<CartItemDetails> getCartSummary(Context mContext) {
        SharedPreferences getCartItemSummary = mContext.getSharedPreferences("test_cart_summary_v2", Context.MODE_PRIVATE);
        String json = getCartItemSummary.getString("key_summary_v2", "");
        // The anonymous TypeToken subclass keeps the generic type ArrayList<CartItemDetails> at
        // runtime, so Gson builds CartItemDetails elements. With a plain ArrayList.class, Gson
        // would produce untyped map entries instead.
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<CartItemDetails>>() {
        }.getType();
        ArrayList<CartItemDetails> cartItemSummarySet = new Gson().fromJson(json, type);
        return cartItemSummarySet;
    }

    /**
     * Looks up one cart entry by key in the cart file and returns null when the key is not there.
     */
    public static CartItemDetails getCartItem(final Context mContext, String cartKey) {
        SharedPreferences getCartItemDetails = mContext.getSharedPreferences(PreferenceKey.CART_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String json = getCartItemDetails.getString(cartKey, "");
        Gson gson = new Gson();
        CartItemDetails cartItemDetails = gson.fromJson(json, CartItemDetails.class);
        return cartItemDetails;
    }

    /**
     * The singleton is updated before the file, so code that reads CoverPageManager sees the new
     * latitude at once. The stored float then survives app restarts.
     */
    public static void saveLocationLat(Context mContext, float locationLat) {
        CoverPageManager.getInstance().setLocationLat(locationLat);
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putFloat(LocationKey.LOCATION_LAT.getValue(), locationLat);
        editor.apply();
    }

    public static float getLocationLat(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);

        // When no latitude is stored, the value held by CoverPageManager is returned instead.
        // After clearHandigoPreferences, the result therefore depends on what that singleton
        // holds.
        return settings.getFloat(LocationKey.LOCATION_LAT.getValue(), CoverPageManager.getInstance().getLocationLat());
    }

    /**
     * Follows the same order as saveLocationLat: the singleton first, then the LOCATION_LONG entry
     * in the main file.
     */
    public static void saveLocationLong(Context mContext, float locationLong) {
        CoverPageManager.getInstance().setLocationLong(locationLong);
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putFloat(LocationKey.LOCATION_LONG.getValue(), locationLong);
        editor.apply();
    }

    public static float getLocationLong(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Falls back to the singleton's longitude when no value is stored.
        return settings.getFloat(LocationKey.LOCATION_LONG.getValue(), CoverPageManager.getInstance().getLocationLong());
    }

    /**
     * The app token is a plain string in the main file, so clearHandigoPreferences erases it.
     */
    public static void saveHandigoToken(Context mContext, String handigoToken) {
        SharedPreferences handigoPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = handigoPrefs.edit();
        editor.putString(PreferenceKey.HANDIGO_TOKEN_APP.getValue(), handigoToken);
        editor.apply();
    }

    public static String getHandigoToken(Context mContext) {
        SharedPreferences handigoPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // An empty string, not null, means that no token is stored.
        String handigoToken = handigoPrefs.getString(PreferenceKey.HANDIGO_TOKEN_APP.getValue(), "");
        return handigoToken;
    }

    /**
     * First saves the hotel app key found in the guest info as its own entry. It then hands the
     * object to the CoverPageManager singleton and writes its full JSON to the main file. A null
     * registerApp or guest info throws before any of these writes happen.
     */
    public static void saveRegisterApp(Context mContext, RegisterApp registerApp) {
        saveHotelAppKey(mContext, registerApp.getGuestInfo().getHotelAppKey());
        CoverPageManager.getInstance().setRegisterApp(registerApp);
        SharedPreferences registerPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = registerPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(registerApp);
        editor.putString(PreferenceKey.HANDIGO_REGISTER_APP.getValue(), json);
        editor.apply();
    }

    public static RegisterApp getRegisterApp(Context mContext) {
        RegisterApp registerApp = CoverPageManager.getInstance().getRegisterApp();
        SharedPreferences registerPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // The singleton's current value is turned into JSON and used as the default, so even with
        // nothing stored the result reflects the registration in memory. If the singleton holds
        // null, Gson writes "null", and parsing that gives null.
        String json = registerPrefs.getString(PreferenceKey.HANDIGO_REGISTER_APP.getValue(), new Gson().toJson(registerApp));
        Gson gson = new Gson();
        // Parsing builds a new RegisterApp, so the caller gets a separate copy rather than the
        // instance held by the singleton.
        RegisterApp register = gson.fromJson(json, RegisterApp.class);
        return register;
    }


    /**
     * Stores the hotel id as plain text under HOTEL_ID in the main file.
     */
    public static void saveHotelId(Context mContext, String hotelId) {
        SharedPreferences registerPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = registerPrefs.edit();
        editor.putString(PreferenceKey.HOTEL_ID.getValue(), hotelId);
        editor.apply();
    }

    public static String getHotelId(Context mContext) {
        SharedPreferences hotelKeyPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Defaults to null rather than the empty string that the other string getters use, so
        // callers must check for null before using the id.
        String hotelId = hotelKeyPrefs.getString(PreferenceKey.HOTEL_ID.getValue(), null);
        return hotelId;
    }

    /**
     * saveRegisterApp also calls this method, so registering overwrites any key that was saved
     * here directly.
     */
    public static void saveHotelAppKey(Context mContext, String hotelAppKey) {
        SharedPreferences registerPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = registerPrefs.edit();
        editor.putString(PreferenceKey.HANDIGO_HOTEL_APP_KEY.getValue(), hotelAppKey);
        editor.apply();
    }

    public static String getHotelAppKey3(Context mContext) {
        SharedPreferences hotelKeyPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Reads the key written by saveHotelAppKey or saveRegisterApp, and returns an empty string
        // when none is stored.
        String hotelKey = hotelKeyPrefs.getString(PreferenceKey.HANDIGO_HOTEL_APP_KEY.getValue(), "");
        return hotelKey;
    }


    /**
     * Only the numeric id is stored here. It is separate from the language code saved by
     * setAppLocale, and nothing in this class keeps the two in step.
     */
    public static void saveAppLocaleLanguageId(Context mContext, int languageId) {
        SharedPreferences registerPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = registerPrefs.edit();
        editor.putInt(PreferenceKey.APP_LOCALE_LANGUAGE_ID.getValue(), languageId);
        editor.apply();
    }

    public static int getAppLocaleLanguageId(Context mContext) {
        SharedPreferences hotelKeyPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns zero when no language id has been saved.
        int languageId = hotelKeyPrefs.getInt(PreferenceKey.APP_LOCALE_LANGUAGE_ID.getValue(), 0);
        return languageId;
    }


    /**
     * Changes the locale of the given context's resources at once and then saves the code, so
     * later getAppLocaleLanguage calls return it. Only the resources reached through mContext are
     * reconfigured here.
     */
    public static void setAppLocale(Context mContext, String languageCode) {
        SharedPreferences registerPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = registerPrefs.edit();
        Configuration config = mContext.getResources().getConfiguration();
        // The code becomes the language of the Locale with no country part, so a value such as
        // "fr" selects plain French.
        Locale locale = new Locale(String.valueOf(languageCode));
        config.setLocale(locale);
        mContext.getResources().updateConfiguration(config, null);
        editor.putString(PreferenceKey.APP_LOCALE_LANGUAGE.getValue(), languageCode);
        editor.apply();
    }

    public static String getAppLocaleLanguage(Context mContext) {
        SharedPreferences hotelKeyPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Falls back to the code held by AppLanguage.EN when no language has been chosen.
        String languageCode = hotelKeyPrefs.getString(PreferenceKey.APP_LOCALE_LANGUAGE.getValue(), AppLanguage.EN.getValue());
        return languageCode;
    }


    /**
     * The display name is stored under a key from the AppLanguage enum rather than PreferenceKey,
     * but in the same main file, so clearHandigoPreferences removes it too.
     */
    public static void saveAppLanguageName(Context mContext, String appLanguageName) {
        SharedPreferences registerPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = registerPrefs.edit();
        editor.putString(AppLanguage.APP_LANGUAGE_NAME.getValue(), appLanguageName);
        editor.apply();
    }

    public static String getAppLanguageName(Context mContext) {
        SharedPreferences languageNamePrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns an empty string when no name has been saved.
        String appLanguageName = languageNamePrefs.getString(AppLanguage.APP_LANGUAGE_NAME.getValue(), "");
        return appLanguageName;
    }


    /**
     * Stores the language image string under a key from AppLanguage in the main file, replacing
     * any earlier value.
     */
    public static void saveAppLanguageImg(Context mContext, String appLanguageImg) {
        SharedPreferences languageImgPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = languageImgPrefs.edit();
        editor.putString(AppLanguage.APP_LANGUAGE_IMG.getValue(), appLanguageImg);
        editor.apply();
    }

    public static String getAppLanguageImg(Context mContext) {
        SharedPreferences languageImgPrefs = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns an empty string when no image has been saved.
        String appLanguageImg = languageImgPrefs.getString(AppLanguage.APP_LANGUAGE_IMG.getValue(), "");
        return appLanguageImg;
    }

    /**
     * The list is stored whole as a JSON array under FREECALL_ADMIN, so each save replaces the
     * previous list rather than adding to it.
     */
    public static void saveFreeCallAdmin(Context mContext, List<FreeCallAdmin> freeCallAdminSet) {
        SharedPreferences freeCallAdminPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = freeCallAdminPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(freeCallAdminSet);
        editor.putString(PreferenceKey.FREECALL_ADMIN.getValue(), json);
        editor.apply();
    }

    public static ArrayList<FreeCallAdmin> getFreeCallAdmin(Context mContext) {
        SharedPreferences adminPreference = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String adminJson = adminPreference.getString(PreferenceKey.FREECALL_ADMIN.getValue(), "");
        // The TypeToken keeps the element type so that entries come back as FreeCallAdmin objects.
        // The result is null when nothing was saved, and an empty list when "[]" was stored.
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<FreeCallAdmin>>() {}.getType();
        ArrayList<FreeCallAdmin> freeCalllAdmin = new Gson().fromJson(adminJson, type);
        return freeCalllAdmin;
    }

    /**
     * The badge count is a plain int under the literal key "num_badge", which getNumBadge must
     * match.
     */
    public static void saveNumBadge(Context mContext, int numBadge) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("num_badge", numBadge);
        editor.apply();
    }

    public static int getNumBadge(Context mContext) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns zero when no count has been saved.
        return setting.getInt("num_badge", 0);
    }


    /**
     * The chained edit, put and apply form behaves the same as the separate editor steps used
     * elsewhere.
     */
    public static void saveRoomId(Context mContext, int roomId) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        setting.edit().putInt(PreferenceKey.ROOM_ID.getValue(), roomId).apply();
    }

    /**
     * Stores the location type string under LOCATION_TYPE in the main file, replacing any earlier
     * value.
     */
    public static void saveLocationType(Context mContext, String locationType) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        setting.edit().putString(PreferenceKey.LOCATION_TYPE.getValue(), locationType).apply();
    }

    public static void saveRefCode(Context mContext, String refCode) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString(PreferenceKey.REF_CODE.getValue(), refCode);
        editor.apply();
    }

    public static String getRefCode(Context mContext) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns an empty string when no reference code has been saved.
        return setting.getString(PreferenceKey.REF_CODE.getValue(), "");
    }


    /**
     * The login mode uses the literal key "login_mode", which getLoginMode must match.
     */
    public static void saveLoginMode(Context mContext, String loginMode) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("login_mode", loginMode);
        editor.apply();
    }

    public static String getLoginMode(Context mContext) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns an empty string when no login mode has been saved.
        return setting.getString("login_mode", "");
    }

    public static void saveMenuBookItem(Context mContext, String menuBookItem) {
        // An empty string is ignored, so an earlier item stays stored, and a null argument throws
        // because isEmpty is called on it. In this class, only clearHandigoPreferences removes
        // this entry.
        if (!menuBookItem.isEmpty()) {
            SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString(PreferenceKey.MENU_BOOK_ITEM.getValue(), menuBookItem);
            editor.apply();
        }
    }

    public static String getMenuBookItem(Context mContext) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns an empty string when no item has been saved.
        return setting.getString(PreferenceKey.MENU_BOOK_ITEM.getValue(), "");
    }

    /**
     * Stored under the literal key "whats_on_current_location", which the getter below must use as
     * well.
     */
    public static void saveWhatsOnCurrentLocation(Context mContext, String whatsOnCurrentLocation) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("whats_on_current_location", whatsOnCurrentLocation);
        editor.apply();
    }

    public static String getWhatsOnCurrentLocation(Context mContext) {
        SharedPreferences setting = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        return setting.getString("whats_on_current_location", "");
    }


    public static int getChatUnreadCount(Context mContext) {
        SharedPreferences chatUnreadCountPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns zero when no unread count has been saved.
        return chatUnreadCountPreferences.getInt(PreferenceKey.CHAT_UNREAD_COUNT.getValue(), 0);
    }

    /**
     * Stores the count exactly as given, overwriting the previous value.
     */
    public static void saveChatUnreadCount(Context mContext, int unreadCount) {
        SharedPreferences chatUnreadCountPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = chatUnreadCountPreferences.edit();
        editor.putInt(PreferenceKey.CHAT_UNREAD_COUNT.getValue(), unreadCount);
        editor.apply();
    }

    /**
     * Empties the whole cart file, removing every entry saved by saveCartItem. The quantity and
     * summary files have their own clear methods, so a full cart reset needs all three calls.
     */
    public static void clearCartPreferences(Context mContext) {
        SharedPreferences cartPreferences = mContext.getSharedPreferences(PreferenceKey.CART_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = cartPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Clears only the CART_QTY file, after which getCartDataQty returns zero.
     */
    public static void clearCartQty(Context mContext) {
        SharedPreferences cartPreferences = mContext.getSharedPreferences(PreferenceKey.CART_QTY.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = cartPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Clears the summary file, after which getCartSummary returns null rather than an empty list.
     */
    public static void clearCartSummary(Context mContext) {
        SharedPreferences cartPreferences = mContext.getSharedPreferences("test_cart_summary_v2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = cartPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The singleton is cleared before the main file, so afterwards getLocationLat, getLocationLong
     * and getRegisterApp fall back to whatever the singleton holds. The Firebase token, cart
     * entries, cart quantity, cart summary and start/stop flag are in other files and survive. The
     * token-expire and token-registered flags live in this file, so they read false again.
     */
    public static void clearHandigoPreferences(Context mContext) {
        CoverPageManager.getInstance().clear();
        SharedPreferences handigoPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = handigoPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The cart quantity is kept in its own CART_QTY file under CART_DATA_QTY, so clearing the cart
     * entries does not reset it.
     */
    public static void saveCartDataQty(Context mContext, int cartQty) {
        SharedPreferences settingsPreferences = mContext.getSharedPreferences(PreferenceKey.CART_QTY.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settingsPreferences.edit();
        editor.putInt(PreferenceKey.CART_DATA_QTY.getValue(), cartQty);
        editor.apply();
    }

    public static int getCartDataQty(Context mContext) {
        SharedPreferences settingsPreferences = mContext.getSharedPreferences(PreferenceKey.CART_QTY.getValue(), Context.MODE_PRIVATE);
        // Returns zero when no quantity is stored or after clearCartQty.
        return settingsPreferences.getInt(PreferenceKey.CART_DATA_QTY.getValue(), 0);
    }

    /**
     * Returns the cart file itself, the same one that saveCartItem, removeCartItem and
     * clearCartPreferences use, so callers can read or edit cart entries directly.
     */
    public static SharedPreferences getCartPreferences(Context mContext) {
        return mContext.getSharedPreferences(PreferenceKey.CART_PREFERENCE.getValue(), Context.MODE_PRIVATE);
    }

// firebase token

    public static void saveFirebaseToken(Context mContext, String firebaseToken) {
        // The token has a file of its own, so clearHandigoPreferences leaves it in place. The
        // registration flag, kept in the main file, is reset by that call.
        SharedPreferences fbTokenPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE_FIREBASE_TOKEN.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fbTokenPreferences.edit();
        editor.putString(PreferenceKey.FIREBASE_TOKEN.getValue(), firebaseToken);
        editor.apply();
    }

    public static String getFirebaseToken(Context mContext) {
        SharedPreferences fbTokenPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE_FIREBASE_TOKEN.getValue(), Context.MODE_PRIVATE);
        // Returns an empty string when no token has been saved.
        String fbToken = fbTokenPreferences.getString(PreferenceKey.FIREBASE_TOKEN.getValue(), "");
        return fbToken;
    }

    public static void setCheckTokenExpire(Context mContext, boolean isCheckTokenExpire) {
        // Unlike the token, this flag lives in the main file, so it reads false after
        // clearHandigoPreferences.
        SharedPreferences fbTokenPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fbTokenPreferences.edit();
        editor.putBoolean(PreferenceKey.CHECK_TOKEN_EXPIRE.getValue(), isCheckTokenExpire);
        editor.apply();
    }

    public static boolean isCheckTokenExpire(Context mContext) {
        SharedPreferences fbTokenPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns false when the flag has never been set.
        return fbTokenPreferences.getBoolean(PreferenceKey.CHECK_TOKEN_EXPIRE.getValue(), false);
    }

    public static boolean isFirebaseTokenRegistered(Context mContext) {
        SharedPreferences fbTokenPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns false until setFirebaseTokenRegistered(true) runs, and again after
        // clearHandigoPreferences, even though the token itself is kept.
        return fbTokenPreferences.getBoolean(PreferenceKey.FIREBASE_TOKEN_CHECK_REGIS.getValue(), false);
    }


    /**
     * Writes the flag into the main file, not the token file, which is why clearing the main file
     * resets it.
     */
    public static void setFirebaseTokenRegistered(Context mContext, boolean tokenRegister) {
        SharedPreferences fbTokenPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fbTokenPreferences.edit();
        editor.putBoolean(PreferenceKey.FIREBASE_TOKEN_CHECK_REGIS.getValue(), tokenRegister);
        editor.apply();
    }


    public static boolean isFirstCartAdded(Context mContext) {
        SharedPreferences checkFirstCartPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Uses the literal key "shared_check_add_first_cart" and returns false when the flag was
        // never set.
        return checkFirstCartPreferences.getBoolean("shared_check_add_first_cart", false);
    }

    public static boolean isHotelDiningInCart(Context mContext) {
        SharedPreferences hotelDiningCartPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Uses the literal key "shared_hotel_dining_is_cart" and returns false when the flag was
        // never set.
        return hotelDiningCartPreferences.getBoolean("shared_hotel_dining_is_cart", false);
    }

    /**
     * Must use the same literal key as isFirstCartAdded, or the flag would be written where the
     * reader never looks.
     */
    public static void setFirstCartAdded(Context mContext, boolean isFirstAdded) {
        SharedPreferences checkFirstCartPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = checkFirstCartPreferences.edit();
        editor.putBoolean("shared_check_add_first_cart", isFirstAdded);
        editor.apply();
    }

    /**
     * Uses the same literal key as isHotelDiningInCart. The flag sits in the main file, so
     * clearCartPreferences does not reset it.
     */
    public static void setHotelDiningInCart(Context mContext, boolean cartAdded) {
        SharedPreferences hotelDiningCartPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelDiningCartPreferences.edit();
        editor.putBoolean("shared_hotel_dining_is_cart", cartAdded);
        editor.apply();
    }

    /**
     * The start/stop flag has its own file, so clearing the main file or the cart files does not
     * reset it.
     */
    public static void setAppOnStartOrStop(Context mContext, boolean isStart) {
        SharedPreferences checkFirstCartPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_START_STOP_APP.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = checkFirstCartPreferences.edit();
        editor.putBoolean(PreferenceKey.APP_ONSTART_OR_ONSTOP.getValue(), isStart);
        editor.apply();
    }

    public static boolean isAppOnStartOrStop(Context mContext) {
        SharedPreferences checkFirstCartPreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_START_STOP_APP.getValue(), Context.MODE_PRIVATE);
        // Returns false when the flag has never been written.
        return checkFirstCartPreferences.getBoolean(PreferenceKey.APP_ONSTART_OR_ONSTOP.getValue(), false);
    }

    /**
     * Stores the colour string as given, with no check on its format.
     */
    public static void saveColorPrimary(Context mContext, String colorPrimary) {
        SharedPreferences colorPreference = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = colorPreference.edit();
        editor.putString(PreferenceKey.COLOR_PRIMARY.getValue(), colorPrimary);
        editor.apply();
    }

    public static String getColorPrimary(Context mContext) {
        SharedPreferences colorPreference = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns the stored string, or the fixed hex default when none has been saved, so callers
        // always get a non-empty value unless an empty string was stored.
        return colorPreference.getString(PreferenceKey.COLOR_PRIMARY.getValue(), "#0AACCC");
    }

    public static void saveColorSecondary(Context mContext, String colorSecondary) {
        SharedPreferences colorPreference = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = colorPreference.edit();
        editor.putString(PreferenceKey.COLOR_SECONDARY.getValue(), colorSecondary);
        editor.apply();
    }

    public static String getColorSecondary(Context mContext) {
        SharedPreferences colorPreference = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns the stored secondary colour, or its own fixed hex default when none has been
        // saved.
        return colorPreference.getString(PreferenceKey.COLOR_SECONDARY.getValue(), "#F5881F");
    }

    public static int getCartVat(Context mContext) {
        SharedPreferences getCartVat = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        // Returns zero when no VAT value has been saved.
        return getCartVat.getInt(PreferenceKey.CART_VAT.getValue(), 0);
    }

    /**
     * Stores the VAT as an int in the main file, so clearHandigoPreferences resets it to zero.
     */
    public static void saveCartVat(Context mContext, int cartVat) {
        SharedPreferences setCartVat = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setCartVat.edit();
        editor.putInt(PreferenceKey.CART_VAT.getValue(), cartVat);
        editor.apply();
    }

    /**
     * Writes the whole list as one JSON array under a literal key, replacing any earlier list. The
     * getter must use exactly the same key string.
     */
    public static void saveBroadcastGuestModeList(Context mContext, List<String> broadcastGuestModeList) {
        SharedPreferences broadcastGuestModePreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = broadcastGuestModePreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(broadcastGuestModeList);
        editor.putString("list_boardcast_guest_mode", json);
        editor.apply();
    }

    public static ArrayList<String> getBroadcastGuestModeList(Context mContext) {
        SharedPreferences broadcastGuestModePreferences = mContext.getSharedPreferences(PreferenceKey.HANDIGO_PREFERENCE.getValue(), Context.MODE_PRIVATE);
        String broadcastJson = broadcastGuestModePreferences.getString("list_boardcast_guest_mode", "");
        // The TypeToken keeps ArrayList<String> as the target type. The result is null when
        // nothing is stored and empty when an empty list was saved.
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> boardcastGuestModeSet = new Gson().fromJson(broadcastJson, type);
        return boardcastGuestModeSet;
    }

}
