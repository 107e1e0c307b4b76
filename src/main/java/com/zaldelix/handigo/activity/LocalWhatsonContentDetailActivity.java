package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts LocalWhatsonContentDetailFragment; started by a what's-on list row with the
 * Parceler-wrapped content under ExtraKey.KEY_DATA_LOCAL_WHATSON_CONTENT. Back plays the
 * right-to-left fade.
 */
public class LocalWhatsonContentDetailActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_whatson_content_detail_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
