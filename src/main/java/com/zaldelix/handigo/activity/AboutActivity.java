package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts AboutFragment; back plays the right-to-left fade, as the other drawer screens do.
 */
public class AboutActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
