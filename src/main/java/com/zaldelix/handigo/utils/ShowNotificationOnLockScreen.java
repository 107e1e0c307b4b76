/*
 * Shows a transparent activity that can turn the screen on and appear above the lock screen, then
 * closes itself half a second after onCreate.
 */
package com.zaldelix.handigo.utils;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.handigo.lavela.R;

public class ShowNotificationOnLockScreen extends AppCompatActivity {


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //transparent screen that used above lock screen
        setContentView(R.layout.view_transparent);

        //make screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //used for running above lock screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // delay finish for 0.5 second
        Handler handler_finish = new Handler();
        // The Handler is created in onCreate on the main thread, so the runnable runs on the UI
        // thread once the delay has passed, and finishing ends the window along with its flags.
        handler_finish.postDelayed(new Runnable() {
            @Override public void run() {
                // finishAndRemoveTask exists only from API 21 and also removes the task from the
                // recents list; on older releases, finish() only closes the activity.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAndRemoveTask();
                } else {
                    finish();
                }
            }
        }, 500);
    }
}
