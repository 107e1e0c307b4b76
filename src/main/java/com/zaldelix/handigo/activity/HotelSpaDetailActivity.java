/*
 * Inflates one spa treatment's detail layout and leaves with a right-to-left fade when back is
 * pressed.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts HotelSpaDetailFragment for one spa treatment (KEY_DATA_HOTEL_SPA_DETAILS, Parcels-wrapped).
 */
public class HotelSpaDetailActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_spa_detail_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called right after finish() so these two fades replace the default exit, first for the
        // returning screen, second for this one.
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
