/*
 * Shows the full-screen pager layout. On back, API 21 and later finish through
 * ActivityCompat.finishAfterTransition so a shared-element return transition can play. Older
 * versions finish and apply the right-to-left fade instead.
 */
package com.zaldelix.handigo.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.handigo.lavela.R;

public class ViewPagerFullScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager_full_screen_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            finish();
            overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
        }
    }
}
