/*
 * Inflates the activities layout when created, and closes with a right-to-left fade when back is
 * pressed.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts HotelActivitiesFragment; started with the menu id (KEY_MENU_ID) and title (KEY_TEXT_TITLE).
 */
public class HotelActivitiesActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activities_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Runs right after finish() so this fade pair replaces the default exit: the first
        // animation plays on the returning screen, the second on this one.
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
