package com.zaldelix.handigo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.handigo.lavela.Harness;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.LoginMode;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Test side: the sessions the local-guide screens run in, and finding a tab's page and the
 * intents the screens fire.
 */
final class LocalGuide {

    private LocalGuide() {
    }

    /** A guest at the riverside, as the guest login and the location check leave the prefs. */
    static void guestSession(Context context) {
        HandigoPrefs.saveLoginMode(context, LoginMode.GUEST.getValue());
        HandigoPrefs.saveLocationLat(context, 13.7221f);
        HandigoPrefs.saveLocationLong(context, 100.5150f);
        HandigoPrefs.saveAppLocaleLanguageId(context, 1);
    }

    /** A guest of room 101, as the QR login leaves the prefs. */
    static void hotelSession(Context context) {
        guestSession(context);
        HandigoPrefs.saveLoginMode(context, LoginMode.HOTEL.getValue());
        HandigoPrefs.saveRefCode(context, "LAV-101");
        HandigoPrefs.saveHandigoToken(context, "tok-lav-101-4f9c2e");
        HandigoPrefs.saveHotelId(context, "12");
    }

    /** The page fragment of a tab, found by the value its tab passed it. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type, Object passData) {
        for (F f : all(activity.getSupportFragmentManager(), type)) {
            if (f.getArguments() != null && String.valueOf(f.getArguments().get(ExtraKey.KEY_PASS_DATA.getValue())).equals(String.valueOf(passData))
                    && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static <F extends Fragment> List<F> all(FragmentManager fm, Class<F> type) {
        List<F> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
            if (f.isAdded()) found.addAll(all(f.getChildFragmentManager(), type));
        }
        return found;
    }

    /** Waits for a page of a tab to be built and shown. */
    static <F extends Fragment> F waitForPage(FragmentActivity activity, Class<F> type, Object passData) {
        Harness.waitFor("the page " + passData, () -> page(activity, type, passData) != null);
        return page(activity, type, passData);
    }

    /** The bottom sheet the screen shows, once it is up. */
    static View waitForSheet() {
        Harness.waitFor("the sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        return sheet.getWindow().getDecorView();
    }

    /** The next activity the screen started, or null. */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
