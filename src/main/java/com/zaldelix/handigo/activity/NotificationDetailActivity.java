/*
 * Shows the notification detail layout after clearing VideoStore for this context. Back clears it
 * again, runs the default handling, finishes and plays the right-to-left fade. Extends
 * AppCompatActivity directly rather than the shared base activity.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.VideoStore;

import com.handigo.lavela.R;

public class NotificationDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VideoStore.clear(this);
        setContentView(R.layout.activity_notification_detail);
    }

    @Override
    public void onBackPressed() {
        // VideoStore.clear(this) runs here before super, as in onCreate where it precedes setContentView.
        VideoStore.clear(this);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
