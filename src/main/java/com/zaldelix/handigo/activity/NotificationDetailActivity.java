package com.zaldelix.handigo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.p_2;

import com.handigo.lavela.R;

public class NotificationDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        p_2.a(this);
        setContentView(R.layout.activity_notification_detail);
    }

    @Override
    public void onBackPressed() {
        // p_2.a(this) runs here before super, as in onCreate where it precedes setContentView.
        p_2.a(this);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
