/*
 * Saves and loads a primary color string in a private shared-preferences file; loading returns
 * "#0AACCC" until a value has been saved.
 */
package app.call;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ColorPreferences {
    public static void savePrimaryColor(Context sContext, String primaryColor) {
        SharedPreferences.Editor editor = sContext.getSharedPreferences("shared_for_sinch", 0).edit();
        editor.putString("sinch_hotel_color_primary", primaryColor);
        // commit() writes synchronously before returning.
        editor.commit();
    }

    public static String loadPrimaryColor(Context context) {
        return context.getSharedPreferences("shared_for_sinch", 0).getString("sinch_hotel_color_primary", "#0AACCC");
    }
}
