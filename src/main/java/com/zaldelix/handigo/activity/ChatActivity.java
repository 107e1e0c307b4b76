package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts the guest's chat with the concierge (ChatFragment); back plays the right-to-left fade.
 */
public class ChatActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
