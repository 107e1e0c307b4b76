/*
 * Shows the souvenir detail layout; back closes the screen with the right-to-left fade pair
 * instead of the default animation.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * One souvenir with quantity (HotelSouvenirDetailFragment), opened with KEY_DATA_HOTEL_SOUVENIR.
 */
public class HotelSouvenirDetailActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_souvenir_detail_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition override below only applies when called immediately after this finish().
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
