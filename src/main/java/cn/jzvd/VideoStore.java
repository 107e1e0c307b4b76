package cn.jzvd;

import android.content.Context;

/**
 * Keeps the cover media list of the screen being shown, for the full-screen video player.
 */
public class VideoStore {

    private static final String PREFS = "video_store";

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
