/*
 * Hosts an online check-in page in a WebView, reading the URL and title from the intent extras in
 * onCreate, and links the page to the app in two ways. Page script can call the object registered
 * as "appInterface", whose success call shows a non-cancelable dialog with an OK button that
 * closes the activity. A file input on the page goes through onShowFileChooser to openFileChooser,
 * which stores the page's callback, launches a chooser under request code 1001 and adds a camera
 * capture when permission is already held. onActivityResult later answers the stored callback with
 * the chosen or captured URIs, or null, and then clears it.
 */
package com.zaldelix.handigo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.AppPackage;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoTools;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.afollestad.materialdialogs.MaterialDialog;

import app.handigo.BaseHandigoActivity;

public class WebViewOnlineCheckinActivity extends BaseHandigoActivity {

    private WebView webView;

    private String url;
    private String title;

    /**
     * Pending answer for the page's file input. At most one is held: openFileChooser sets it and
     * onActivityResult clears it, and WebView expects each callback to be answered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Output target for a camera capture; onActivityResult uses it when the result carries no
     * picked URI.
     */
    private Uri cameraImageUri;

    /**
     * Request code sent with the camera permission request made by checkCameraPermission.
     */
    public static final int PERMISSION_CODE = 1000;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView = findViewById(R.id.webview);

        // Exposes AppInterface's @JavascriptInterface methods to page script under the name
        // appInterface.
        webView.addJavascriptInterface(new AppInterface(getApplicationContext()), "appInterface");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setInitialScale(1);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the WebView load file: and content: URLs.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app has taken the request and will
                // answer filePathCallback itself.
                WebViewOnlineCheckinActivity.this.openFileChooser(filePathCallback, fileChooserParams);
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.progress_data).setVisibility(View.GONE);
                findViewById(R.id.webview).setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    private void openFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier request still waiting is answered with null first, so it ends as canceled
        // before the new callback replaces it.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;

        // Without camera permission the permission is requested and the chooser offers the file
        // picker alone; the camera is offered on a later chooser once it is granted.
        boolean cameraGranted = checkCameraPermission(this, PERMISSION_CODE);

        // File manager select file option
        Intent i = fileChooserParams.createIntent();
        // Wraps the intent that the page's file input built, which carries its accepted types, in
        // a system chooser.
        Intent intent = Intent.createChooser(i, "File Chooser");

        // Add camera capture intent to the chooser options
        if (cameraGranted) {
            try {
                // If creating the URI throws IOException, the chooser offers the file picker alone
                // and the fallback URI is cleared.
                cameraImageUri = createImageUri();
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // EXTRA_INITIAL_INTENTS lists the camera capture as an extra option next to the
                // file picker targets.
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
            } catch (IOException e) {
                cameraImageUri = null;
            }
        }

        // The code 1001 is the only request code that onActivityResult handles.
        startActivityForResult(intent, 1001);
    }

    /**
     * Returns true only when CAMERA is already granted. Otherwise it starts a permission request
     * and returns false at once, because the user's answer arrives later.
     */
    public static boolean checkCameraPermission(Activity context, int requestCode) {
        String targetPermissions[] = {Manifest.permission.CAMERA};

        String permissionList[] = getDeniedPermissions(context, targetPermissions);
        if (permissionList.length > 0) {
            ActivityCompat.requestPermissions(context, permissionList, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Keeps, in input order, each permission not yet granted. For example, {CAMERA} with the
     * camera already granted yields an empty array, which checkCameraPermission reads as granted.
     */
    private static String[] getDeniedPermissions(Activity context, String[] permissionList) {
        List<String> deniedPermissionList = new ArrayList<String>();
        for (String permissionName : permissionList) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permissionName);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permissionName);
            }
        }
        String[] choicePermissions = deniedPermissionList.toArray(new String[0]);
        return choicePermissions;
    }

    private Uri createImageUri() throws IOException {
        // Content URI for a timestamped image file in the app's DCIM folder, shared through the FileProvider
        File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        String imageFileName = "MyApp_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File imageFile = new File(dir, imageFileName);
        return FileProvider.getUriForFile(
                this,
                getApplicationContext().getPackageName()+".fileprovider",
                imageFile
        );
    }

    private void setupToolbar() {
        ((TextView) findViewById(R.id.title_online_checkin)).setText(title);

        Toolbar toolbar = findViewById(R.id.toolbar_online_checkin);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same rule as onBackPressed: step back in the page history first, and finish only
                // when none remains.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
                }
            }
        });

    }

    /**
     * An inner, non-static class, so its methods can reach the activity's runOnUiThread and
     * showSuccessDialog.
     */
    public class AppInterface {
        AppInterface(Context context) { }

        /**
         * Called by page script as appInterface.sendSuccessAction(), on the WebView's own
         * thread. It shows, on the main thread, the dialog whose button closes the activity.
         */
        @JavascriptInterface
        public void sendSuccessAction() {
            Log.d("sendAction", "Success");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSuccessDialog();
                }
            });
        }

        /**
         * Only logs; the page and activity stay as they are.
         */
        @JavascriptInterface
        public void sendErrorAction() {
            Log.d("sendAction", "Error");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. The callback is null when the request was already
        // answered or replaced.
        if (requestCode == 1001) {
            if (this.filePathCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    // A camera capture that writes to EXTRA_OUTPUT usually returns no URI in data,
                    // so parseResult gives null here.
                    if (uris == null) {
                        uris = new Uri[]{cameraImageUri}; // Fall back to the captured image URI
                    }
                    filePathCallback.onReceiveValue(uris);
                } else {
                    // Canceling the chooser answers null, which tells the page that no file was
                    // chosen.
                    filePathCallback.onReceiveValue(null);
                }
                // Cleared so that openFileChooser does not answer this callback a second time.
                filePathCallback = null;
            }
        }
    }

    private void showSuccessDialog() {
        MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_pre_arrival_success, false)
                .build();

        // Not cancelable, so the OK button, which finishes the activity, is the only way out of
        // the dialog.
        progressDialog.setCancelable(false);

        View dialogView = progressDialog.getCustomView();
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_description = dialogView.findViewById(R.id.tv_description);

        // The Vietnamese texts replace the layout's defaults only when AppPackage.PREMIERVILLAGE's
        // package name equals the fixed string and the URL ends in "vn"; otherwise the layout's
        // own texts stay.
        if ("com.handigo.lavela".equals(AppPackage.PREMIERVILLAGE.getPackageName()) && url.endsWith("vn")) {
            tv_title.setText("Cảm ơn!");
            tv_description.setText("Vui lòng thông báo cho Lễ tân rằng bạn đã hoàn thành thủ tục nhận phòng trực tuyến.");
        }

        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
            }
        });
        progressDialog.show();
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
        setContentView(R.layout.webview_online_checkin_activity);

        // Here the theme color, white, is applied to the title TextView rather than to the
        // toolbar.
        HandigoTools.applyThemeColor(findViewById(R.id.title_online_checkin), "#ffffff", getBaseContext());

        findViewById(R.id.progress_data).setVisibility(View.VISIBLE);
        findViewById(R.id.webview).setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // Uses the same extra keys as WebViewActivity: KEY_PASS_DATA for the URL and
        // "text_toolbar" for the title.
        url = bundle.getString(String.valueOf(ExtraKey.KEY_PASS_DATA));
        title = bundle.getString("text_toolbar");

        setupToolbar();
        setupWebView();
    }
}
