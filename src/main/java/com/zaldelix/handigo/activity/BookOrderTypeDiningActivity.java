/*
 * Shows the order detail by inflating book_order_type_dining_activity. On back the activity
 * finishes and plays the right-to-left fade.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import com.handigo.lavela.R;

import app.handigo.BaseHandigoActivity;

/**
 * Hosts BookOrderTypeDiningFragment: the detail of a dining, item or souvenir order.
 */
public class BookOrderTypeDiningActivity extends BaseHandigoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_order_type_dining_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish ends the activity even if super only popped a fragment back-stack entry, and
        // overridePendingTransition right after it replaces the default exit animation.
        finish();
        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
