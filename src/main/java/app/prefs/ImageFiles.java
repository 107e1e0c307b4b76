/*
 * Copies images into the app cache directory and works out file names for them. saveBitmapToCache
 * compresses a Bitmap to JPEG and writes it to a new cache file. copyUriToCache streams the
 * content behind a Uri into a cache file named by getDisplayName. getDisplayName asks the content
 * resolver for a display name and falls back to the last segment of the Uri path through
 * getFileNameFromPath.
 */
package app.prefs;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageFiles {

    public static File saveBitmapToCache(Context context, Bitmap bitmap) throws IOException {

        // The name uses whole seconds, so two saves in the same second share one file and the
        // later write replaces the earlier bytes.
        File file = new File(context.getCacheDir(), "image_" +(System.currentTimeMillis()/1000)+".jpg");
        file.createNewFile();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Quality is 75 out of 100, and the whole JPEG is built in memory before the file is
        // opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);

        byte[] bitmapData = bos.toByteArray();

        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bitmapData);
            fos.flush();
        } finally {
            fos.close();
        }

        return file;
    }


    @Nullable
    public static String copyUriToCache(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null)
            return null;

        // Create file path inside app's data dir
        String filePath = context.getCacheDir().getAbsolutePath();
        String fileName = getDisplayName(context, uri);
        // Keep only the last path segment so the name cannot leave the cache dir
        File file = new File(filePath, getFileNameFromPath(fileName));
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            if (inputStream == null) return null;
            try (OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((len = inputStream.read(buf)) > 0)
                    outputStream.write(buf, 0, len);
            }
        } catch (IOException ignored) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns the text after the last slash, or the input unchanged if it has none: "dir/img.png"
     * gives "img.png".
     */
    public static String getFileNameFromPath(String path) {
        int cut = path.lastIndexOf('/');
        if (cut != -1)
            path = path.substring(cut + 1);
        return path;
    }

    /**
     * Try to get original file name for the selected file from Uri and context
     */
    public static String getDisplayName(Context context, Uri uri) {
        String displayName = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex != -1)
                        displayName = cursor.getString(nameIndex);
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        // Non-content schemes, or a query that finds no display-name column, fall back to the Uri
        // path.
        if (displayName == null) {
            displayName = getFileNameFromPath(uri.getPath());
        }
        return displayName;
    }
}
