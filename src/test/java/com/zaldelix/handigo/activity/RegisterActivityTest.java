/*
 * Covers the launcher activity from a clean start, with the backend running and storage and camera
 * granted. QR login is fed in two ways: a PNG of a real QR code served through the shadow content
 * resolver for the gallery pick, or the scanner's text result handed straight back to the
 * launcher. Both ways then go through the language dialog before the dashboard is started. Saved
 * sessions, version prompts and the web check-in form are tested separately, and the form is built
 * directly rather than reached through the launcher. Native graphics mode gives the drawn bitmap
 * real pixels, so the encoded code can be read back.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendStandIn;

/**
 * The launcher's jobs: the start, logging in to a hotel by QR code (gallery image or camera),
 * the guest session and the online check-in form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {

    /**
     * Its ref_code is the value the login is expected to send to the backend and save in the
     * prefs.
     */
    private static final String QR_TEXT = "https://lavela.example/app?ref_code=LAV-101";

    private BackendStandIn backend;
    private Application app;

    @Before
    public void startBackend() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private RegisterActivity openLoginPage() {
        RegisterActivity activity = Harness.launch(RegisterActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.viewpager_register);
        // Page 1 of the pager is the login page; waiting for it covers the splash giving way.
        Harness.waitFor("the login page", () -> pager.getCurrentItem() == 1);
        return activity;
    }

    /** A photo of a QR code, as the gallery hands it over. */
    private Uri galleryImageOf(String text) throws Exception {
        // Each true cell of the 300 by 300 matrix becomes a black pixel and every other cell a
        // white one.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the pixels survive unchanged.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/42");
        // Registering a stream for this URI makes the content resolver return the PNG bytes when
        // the activity opens the picked image.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Picks the language row and confirms, as the guest does in the language dialog. */
    private void chooseLanguage(int row) {
        Harness.waitFor("the language dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.recycler_language) != null);
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        RecyclerView list = dialog.findViewById(R.id.recycler_language);
        // Three language rows. Row 0 keeps the first language; row 1 picks the second, which the
        // configuration request sends as language_id "2".
        Harness.waitFor("the languages", () -> list.getChildCount() == 3);
        list.getChildAt(row).performClick();
        dialog.findViewById(R.id.tv_change).performClick();
    }

    private void loginByGalleryImage(RegisterActivity activity, String qrText) throws Exception {
        activity.findViewById(R.id.frameSelectGallery).performClick();
        // The gallery button starts an ACTION_PICK for a result, and the test answers it with the
        // image URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImageOf(qrText)));
    }

    /** Whether the activity has started the given screen (other starts, such as permission prompts, pass by). */
    private static boolean started(Activity from, Class<?> screen) {
        // Consumes each queued start up to the wanted one. Inside waitFor, every poll moves
        // further through the queue, so a start that was skipped once is gone.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutSessionTheSplashGivesWayToTheLoginPage() {
        openLoginPage();

        // The login page loads its photo from the backend.
        assertTrue(backend.requests().stream().anyMatch(r -> "getLoginPhoto".equals(r.endpoint)));
    }

    @Test
    public void qrCodeFromTheGalleryLogsInToTheHotel() throws Exception {
        RegisterActivity activity = openLoginPage();

        loginByGalleryImage(activity, QR_TEXT);
        chooseLanguage(1);
        Harness.waitFor("the dashboard", () -> started(activity, MainActivity.class));

        // The first registerApp and getHotelConfiguration requests carry the code from the QR link
        // and the id of language row 1.
        assertEquals("LAV-101", backend.requests().stream().filter(r -> "registerApp".equals(r.endpoint)).findFirst().get().query.get("ref_code"));
        assertEquals("2", backend.requests().stream().filter(r -> "getHotelConfiguration".equals(r.endpoint)).findFirst().get().query.get("language_id"));
        assertEquals("LAV-101", HandigoPrefs.getRefCode(app));
        assertEquals(LoginMode.HOTEL.getValue(), HandigoPrefs.getLoginMode(app));
        assertEquals("฿", HandigoPrefs.getHotelCurrency(app).getSymbol());

        // A fresh dashboard built from the saved prefs shows the room from the code in its drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((TextView) main.findViewById(R.id.tv_drawer_room)).getText().toString().contains("101"));
    }

    @Test
    public void scannerResultTakesTheGalleryPath() {
        RegisterActivity activity = openLoginPage();

        activity.findViewById(R.id.iv_qr).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scanner is built from the launcher's intent only to check that its fragment shows a
        // ZXing scanner view. Its result is then given to the launcher by hand.
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_qr_code).getView() instanceof ZXingScannerView);
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ExtraKey.KEY_DATA_QR.getValue(), QR_TEXT));
        chooseLanguage(0);

        Harness.waitFor("the dashboard", () -> started(activity, MainActivity.class));
        assertEquals("LAV-101", HandigoPrefs.getRefCode(app));
    }

    @Test
    public void unknownReferenceCodeShowsTheErrorAndStaysOnTheLoginPage() throws Exception {
        RegisterActivity activity = openLoginPage();

        // An unknown code makes registration fail with "Not Found". Afterwards the QR button stays
        // enabled and no ref code is saved.
        loginByGalleryImage(activity, "https://lavela.example/app?ref_code=LAV-999");
        Harness.waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().equals("Not Found"));

        assertTrue(activity.findViewById(R.id.iv_qr).isEnabled());
        assertEquals("", HandigoPrefs.getRefCode(app));
    }

    @Test
    public void savedHotelSessionOpensTheDashboard() throws Exception {
        loginByGalleryImage(openLoginPage(), QR_TEXT);
        chooseLanguage(0);
        Harness.waitFor("the login", () -> "LAV-101".equals(HandigoPrefs.getRefCode(app)));

        // A second launch with the saved hotel session reaches the dashboard without going through
        // the login page.
        RegisterActivity again = Harness.launch(RegisterActivity.class, null);
        Harness.waitFor("the dashboard", () -> started(again, MainActivity.class));
    }

    @Test
    public void savedGuestSessionGoesStraightToTheDashboard() {
        HandigoPrefs.saveLoginMode(app, LoginMode.GUEST.getValue());

        RegisterActivity activity = Harness.launch(RegisterActivity.class, null);

        // Checked at once without waiting, and no registration call is made for a guest session.
        assertTrue(started(activity, MainActivity.class));
        assertTrue(backend.requests().stream().noneMatch(r -> "registerApp".equals(r.endpoint)));
    }

    @Test
    public void newerVersionOffersTheUpdateAndOnlyForcedOnesCannotBeDismissed() {
        // A newer version marked as forced, so the prompt hides its cancel view.
        backend.store().getAsJsonObject("getLastVersion").addProperty("version", "1.1.0");
        backend.store().getAsJsonObject("getLastVersion").addProperty("is_force_update", true);

        RegisterActivity activity = Harness.launch(RegisterActivity.class, null);
        Harness.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_update) != null);
        View prompt = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();

        assertEquals(View.GONE, prompt.findViewById(R.id.tv_cancel).getVisibility());
        prompt.findViewById(R.id.tv_update).performClick();
        // The update button opens the app's page in the store.
        assertEquals("market://details?id=com.handigo.lavela", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        openLoginPage();

        Harness.waitFor("the version check", () -> backend.requests().stream().anyMatch(r -> "getLastVersion".equals(r.endpoint)));
        // Searches every dialog shown, not only the latest, so an update prompt hidden behind
        // another dialog would still count.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof MaterialDialog
                && ((MaterialDialog) d).getCustomView() != null && ((MaterialDialog) d).getCustomView().findViewById(R.id.tv_update) != null));
    }

    private WebViewOnlineCheckinActivity openCheckInForm() {
        // The form's address goes in as pass data, and the toolbar title under "text_toolbar".
        Intent intent = new Intent(app, WebViewOnlineCheckinActivity.class)
                .putExtra(ExtraKey.KEY_PASS_DATA.getValue(), "https://forms.example/pre-arrival-form/lavela")
                .putExtra("text_toolbar", "Check-in Information");
        return Robolectric.buildActivity(WebViewOnlineCheckinActivity.class, intent).setup().get();
    }

    @Test
    public void onlineCheckInShowsTheWebForm() {
        WebViewOnlineCheckinActivity form = openCheckInForm();

        assertEquals("https://forms.example/pre-arrival-form/lavela", shadowOf((WebView) form.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theFormReportingSuccessShowsTheThanksWhoseOkClosesIt() throws Exception {
        WebViewOnlineCheckinActivity form = openCheckInForm();
        // The object that the page's scripts reach under the name "appInterface".
        WebViewOnlineCheckinActivity.AppInterface bridge = (WebViewOnlineCheckinActivity.AppInterface)
                shadowOf((WebView) form.findViewById(R.id.webview)).getJavascriptInterface("appInterface");

        // The page's script calls the bridge on the WebView's own thread, not the main one.
        Throwable[] failure = new Throwable[1];
        // A throw on another thread would not fail the test, so it is caught here and asserted
        // after join.
        Thread script = new Thread(() -> {
            try {
                bridge.sendSuccessAction();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        script.start();
        script.join();
        assertNull(failure[0]);
        // Runs the work the bridge posted to the main looper, which is where the thanks dialog
        // gets shown.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        ((MaterialDialog) thanks).getCustomView().findViewById(R.id.btn_ok).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFileInputWithoutCameraPermissionStillOpensTheFilePicker() {
        // With the camera denied, the file chooser is still expected while the permission request
        // goes out.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        WebViewOnlineCheckinActivity form = openCheckInForm();
        WebView web = form.findViewById(R.id.webview);
        List<Uri[]> answers = new ArrayList<>();

        // Calls the chooser hook as the WebView would for an image file input. The callback stores
        // whatever the page would receive.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });

        assertEquals(Manifest.permission.CAMERA, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        Intent chooser = null;
        // Keeps the last ACTION_CHOOSER among the queued starts for a result.
        for (ShadowActivity.IntentForResult next = shadowOf(form).getNextStartedActivityForResult(); next != null; next = shadowOf(form).getNextStartedActivityForResult()) {
            if (Intent.ACTION_CHOOSER.equals(next.intent.getAction())) chooser = next.intent; // the permission prompt passes by
        }
        // The chooser wraps the params' GET_CONTENT intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The callback has not been called yet; an answer would come only after the pick returns.
        assertTrue("the page still waits for the pick", answers.isEmpty());
    }
}
