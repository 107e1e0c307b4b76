/*
 * Inflates the service screen's layout and, on back, closes it with a right-to-left fade.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts HotelServiceFragment; started with the service's menu id (KEY_MENU_ID, a String).
 */
public class HotelServiceActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_service_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Has to run straight after finish(): an animation override called later would not apply
        // to this exit.
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
