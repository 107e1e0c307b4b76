/*
 * Starts or stops the call client, then returns at once. onCreate stores the registration id from
 * "regisFreeCall" and any "sinch_color_primary" colour that the call screens read later. When the
 * service binds, an "isLogout" extra stops the client; otherwise the client starts with that id
 * unless it is already running. Both paths finish with RESULT_OK, and losing the service finishes
 * with RESULT_CANCELED.
 */
package com.zaldelix.handigo_module.sinch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.call.ColorPreferences;

public class LoginActivity extends SinchServiceActivity implements SinchService.ServiceListener {
    private String registrationId;
    private Bundle extras;
    @Override
    protected void onServiceStopped() {
        super.onServiceStopped();
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void onServiceReady() {
        if (extras != null && extras.getBoolean("isLogout", false)) {
            getSinchClient().stop();
            Intent returnIntent = new Intent();
            setResult(RESULT_OK,returnIntent);
            finish();
        }  else {
            // Registered as a ServiceListener before starting; a client that is already running is
            // not restarted with the new id.
            getSinchClient().addServiceListener(this);
            if (!getSinchClient().isStarted()) {
                System.out.println("xxx1 " + registrationId);
                Log.e("!isStart", "!isStart");
                getSinchClient().start(registrationId);
            } else {
                System.out.println("xxx2 " + registrationId);
                Log.e("isStart", "isStart");
            }
            if (extras != null && extras.getBoolean("isLogout", false)) {
                getSinchClient().stop();
            }
            Intent returnIntent = new Intent();
            setResult(RESULT_OK,returnIntent);
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.extras = getIntent().getExtras();
        // Replaced by the "regisFreeCall" extra whenever any extras exist, even if that key is
        // absent.
        registrationId = "Debug";
        if (extras != null) {
            registrationId = extras.getString("regisFreeCall");
            if (extras.getString("sinch_color_primary") != null) {
                ColorPreferences.savePrimaryColor(this, extras.getString("sinch_color_primary"));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
