/*
 * Shows one hotel activity's detail layout, and leaves it with the right-to-left fade on back.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts HotelActivitiesDetailFragment for one activity (KEY_DATA_HOTEL_ACTIVITIES, Parcels-wrapped).
 */
public class HotelActivitiesDetailActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set after super.onCreate; Android fails the activity with
        // SuperNotCalledException if that call is skipped.
        setContentView(R.layout.hotel_activities_detail_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
