// Stand-in for ponnamkarthik's richlinkpreview RichLinkViewTwitter (not served): a link card showing the site and the address; pages are not fetched.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A card with the link's host in bold and the full address below it.
 */
public class RichLinkViewTwitter extends LinearLayout {

    private final TextView siteView;
    private final TextView urlView;
    private String link;

    public RichLinkViewTwitter(Context context) {
        this(context, null);
    }

    public RichLinkViewTwitter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        siteView = new TextView(context);
        siteView.setTypeface(siteView.getTypeface(), android.graphics.Typeface.BOLD);
        urlView = new TextView(context);
        addView(siteView);
        addView(urlView);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String url, final ViewListener listener) {
        this.link = url;
        Uri uri = Uri.parse(url);
        siteView.setText(uri.getHost() != null ? uri.getHost() : url);
        urlView.setText(url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(true);
            }
        });
    }
}
