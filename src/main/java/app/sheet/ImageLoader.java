package app.sheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into views with Glide. A null or empty URL counts as a failed load, so the view
 * keeps what it shows and the completion callbacks still run.
 */
public class ImageLoader {

    /**
     * Called once the load has finished, whether the image arrived or not.
     */
    public interface OnImageLoadedListener {
        void onLoaded();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The progress bar is hidden when the load ends, on success and on failure alike.
     */
    public static void loadImageWithProgress(Context context, String url, ImageView imageView, final ProgressBar progressBar) {
        load(context, url, imageView, new OnImageLoadedListener() {
            @Override
            public void onLoaded() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public static void load(Context context, String url, ImageView imageView, final OnImageLoadedListener listener) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onLoaded();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onLoaded();
                return false;
            }
        }).into(imageView);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
