/*
 * Inflates the single-dish screen and exits it on back with the right-to-left fade used by its
 * neighbours.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * One dish with quantity and note (HotelDiningDetailsItemFragment), opened with KEY_DATA_HOTEL_DINING_DETAILS_ITEM.
 */
public class HotelDiningDetailsItemActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_dining_details_item_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Needs to precede overridePendingTransition, since that call only takes effect
        // immediately after finish() or a startActivity.
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
