/*
 * Stores and reads the app type string in the private "shared_for_lmodule" preferences;
 * loadAppType returns an empty string until saveAppType has written one, and commit writes
 * synchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class  AppTypeStore {

    public static void saveAppType(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences("shared_for_lmodule", 0).edit();
        edit.putString("lmodule_app_type", str);
        edit.commit();
    }


    public static String loadAppType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_for_lmodule", 0);
        return sharedPreferences.getString("lmodule_app_type", "");
    }

}
