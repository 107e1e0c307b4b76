package app.sheet;

import android.content.Context;

import com.zaldelix.handigo.utils.HandigoPrefs;

/**
 * Stores the language the guest picked: the locale code (applied to the resources at once), the
 * country id the API takes as language id, and the name and flag image the drawer shows.
 */
public class LanguageSaver {

    public static void save(Context context, String code, int countryId, String name, String img) {
        HandigoPrefs.setAppLocale(context, code);
        HandigoPrefs.saveAppLocaleLanguageId(context, countryId);
        HandigoPrefs.saveAppLanguageName(context, name);
        HandigoPrefs.saveAppLanguageImg(context, img);
    }
}
