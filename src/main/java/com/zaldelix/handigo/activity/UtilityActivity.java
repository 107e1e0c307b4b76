/*
 * A plain AppCompatActivity showing the utility layout; back runs the default handling, finishes,
 * and plays the right-to-left fade.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.handigo.lavela.R;

public class UtilityActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utility_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        overridePendingTransition(R.anim.fade_right_to_left_1, R.anim.fade_right_to_left_2);
    }
}
