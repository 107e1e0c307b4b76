package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts DealsMapDetailFragment; started by the deals map's card with the Parceler-wrapped
 * deal under PreferenceKey.DEALS_MAP. Back plays the right-to-left fade.
 */
public class DealsMapDetailActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deals_map_detail_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
