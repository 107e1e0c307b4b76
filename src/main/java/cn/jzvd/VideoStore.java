package cn.jzvd;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps the cover media list of the screen being shown, for the full-screen video player.
 */
public class VideoStore {

    private static final String PREFS = "video_store";

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** Keeps the cover media of the screen now shown, replacing the previous screen's. */
    public static void save(Context context, List<JZDataSource> media) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("media", new Gson().toJson(media)).apply();
    }
}
