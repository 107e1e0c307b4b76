/*
 * Activity that only sets the for_example_activity layout as its content view and adds no
 * behaviour of its own.
 */
package com.zaldelix.handigo.simple;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.handigo.lavela.R;

public class ForExampleActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.for_example_activity);
    }
}
