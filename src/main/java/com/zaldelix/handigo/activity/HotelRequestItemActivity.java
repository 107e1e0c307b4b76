package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;

import app.handigo.BaseHandigoActivity;

/**
 * Request items (RequestItemFragment hosting HotelRequestItemFragment), opened from the hotel home with KEY_MENU_ID and KEY_TEXT_TITLE.
 */
public class HotelRequestItemActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_request_item_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }

    /**
     * The toolbar's back arrow. clearCart is true when the list theme has left a cart summary:
     * those quantities were never sent, so they are dropped with the screen.
     */
    public void navigateBack(boolean clearCart) {
        if (clearCart) {
            HandigoPrefs.clearCartSummary(this);
        }
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
