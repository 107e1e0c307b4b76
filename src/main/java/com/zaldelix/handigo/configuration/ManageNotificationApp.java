/*
 * Transparent activity that routes a notification's data bundle and then closes at once. When the
 * app is visible, the bundle stored under KEY_NOTIFICATION_CHECK_TYPE is sent as a local broadcast
 * for open screens to handle. Otherwise it starts MainActivity with that bundle, but only if a
 * referral code is stored and the current activity is not RegisterActivity. With no extras,
 * nothing is sent in either case.
 */
package com.zaldelix.handigo.configuration;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.sheet.CoverPageManager;

import com.handigo.lavela.R;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.activity.RegisterActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.NotificationType;

public class ManageNotificationApp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_transparent);
        Bundle data = getIntent().getExtras();

        // Visibility decides the route: a running UI gets a broadcast, while a background app gets
        // a new MainActivity.
        if (CoverPageManager.getInstance().isAppVisible()) {
            if (data != null) {
                Bundle notiData = data.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue());
                Intent intent = new Intent(BroadcastAction.BROADCAST_FROM_MANAGE_NOTI.getValue());
                intent.putExtra(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue(), notiData);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } else {
            // Skips launching when no referral code is stored or registration is in progress, so
            // the notification is dropped in those cases.
            if (!HandigoPrefs.getRefCode(this).equals("") && !(CoverPageManager.getInstance().getCurrentActivity() instanceof RegisterActivity)) {
                if (data != null) {
                    Bundle notiData = data.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue());
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue(), notiData);
                    startActivity(intent);
                }
            }
        }
        // Called on every path so the transparent screen never stays open.
        finish();
    }
}
