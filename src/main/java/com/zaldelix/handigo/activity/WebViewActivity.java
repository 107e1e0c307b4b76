/*
 * Shows a web page whose URL and toolbar title come from the launching intent's extras, and keeps
 * the WebView hidden behind a progress view until a page finishes loading. onCreate reads both
 * extras before it calls setupToolbar and then setupWebView, because both methods read those
 * fields and setupWebView starts the load. Back navigation, from either the toolbar arrow or the
 * system back key, first steps back through the WebView history. The activity finishes, with a
 * slide-out animation, only when no history remains.
 */
package com.zaldelix.handigo.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoTools;

import app.handigo.BaseHandigoActivity;

public class WebViewActivity extends BaseHandigoActivity {

    private WebView webView;
    /**
     * Filled from the intent extras in onCreate; it must be set before setupWebView runs, since
     * that method loads it.
     */
    private String url;
    private String title;

    private void setupWebView() {
        webView = findViewById(R.id.webview);
        webView.setWebChromeClient(new WebChromeClient());
        // Swaps the progress view for the WebView when a page load finishes. It also runs for
        // every later page and back step, where the visibility calls change nothing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.progress_data).setVisibility(View.GONE);
                findViewById(R.id.webview).setVisibility(View.VISIBLE);
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Together with overview mode and wide viewport below, the page opens zoomed out to fit
        // the screen width. Pinch zoom still works because built-in zoom is on, and the on-screen
        // zoom buttons are hidden.
        webView.setInitialScale(1);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed content mode exists only from API 21 (Lollipop); in compatibility mode the WebView
        // loads some http resources inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The load starts last, after the clients and settings are in place, so the first
        // onPageFinished reaches the listener above.
        webView.loadUrl(url);
    }

    private void setupToolbar() {
        ((TextView) findViewById(R.id.title_travigo)).setText(title);

        Toolbar toolbar = findViewById(R.id.toolbar_travigo);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        HandigoTools.applyThemeColor(findViewById(R.id.toolbar_travigo), "#80C342", getBaseContext());


        // Progress visible and WebView gone until the first onPageFinished reverses it.
        findViewById(R.id.progress_data).setVisibility(View.VISIBLE);
        findViewById(R.id.webview).setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // The URL is stored under the string form of ExtraKey.KEY_PASS_DATA, and the title under
        // "text_toolbar".
        url = bundle.getString(String.valueOf(ExtraKey.KEY_PASS_DATA));
        title = bundle.getString("text_toolbar");

        setupToolbar();
        setupWebView();
    }
}
