/*
 * Shows a ringing screen for an incoming session, keeping the screen on and appearing over the
 * lock screen. onCreate starts the ringtone and reads "CALL_ID". When the service binds,
 * onServiceReady attaches IncomingCallListener and shows the URL-decoded caller name. The name
 * comes from the session headers, or from the static pendingCallData when the headers are empty.
 * Answering starts the session and hands it to CallScreenActivity. Declining, a caller hang-up or
 * an unknown call id all go through dismissCall, which clears pendingCallData and closes the task.
 */
package com.zaldelix.handigo_module.sinch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.call.ColorPreferences;
import app.call.LayoutIds;
import app.call.RingtonePlayer;
import app.voip.MissingPermissionException;
import call.ViewIds;
import session.Session;
import session.SessionListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import com.bumptech.glide.request.RequestOptions;

public class IncomingCallScreenActivity extends SinchServiceActivity {

    private String callId;
    private String callerName;
    private RingtonePlayer audioHelper;
    /**
     * Static, so data handed over through setPendingCallData is shared with whichever instance
     * binds next; it is read only when the session has no headers, and dismissCall clears it.
     */
    private static Map<String, String> pendingCallData;

    // Image options are built here but not kept
    static {
        new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void onBackPressed() {
        // Action not allowed
    }

    public static void setPendingCallData(Map<String, String> data) {
        pendingCallData = data;
    }

    /**
     * One listener serves both buttons and routes by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == ViewIds.answerButton) {
                acceptCall();
            } else if (v.getId() == ViewIds.declineButton) {
                declineCall();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.secondLayoutId);
        int primaryColor = Color.parseColor(ColorPreferences.loadPrimaryColor(this));
        findViewById(ViewIds.rootLayout).setBackgroundColor(primaryColor);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The mask repeats the same three flags, so only those bits of the window flags change.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        ImageView acceptButton = (ImageView) findViewById(ViewIds.answerButton);
        acceptButton.setOnClickListener(clickListener);

        ImageView timesButton = (ImageView) findViewById(ViewIds.declineButton);
        timesButton.setOnClickListener(clickListener);
        audioHelper = new RingtonePlayer(this);

        // Ringing starts before the service binds; each path that leaves this screen releases the
        // player first.
        audioHelper.playRingtone();

        callId = getIntent().getStringExtra("CALL_ID");
    }

    @Override
    protected void onServiceReady() {
        Session call = getSinchClient().findSession(callId);
        if (call != null) {
            call.setListener(new IncomingCallListener());
            TextView remoteUser = (TextView) findViewById(ViewIds.callerNameText);

            // Headers carry "caller_name" as set by PlaceCallActivity. With no headers and no
            // pending data there is no name to show, so the session is stopped and the screen
            // closed.
            Map<String, String> headerList = call.getHeaders();
            if (headerList.isEmpty()) {
                headerList = pendingCallData;
                if (headerList == null || headerList.isEmpty()) {
                    call.stop();
                    dismissCall();
                    return;
                }
            }
            String callerName = "";
            try {
                String caller_name;
                if (headerList.containsKey("caller_name")) {
                    caller_name = headerList.get("caller_name");
                } else {
                    // Reached when the fallback map lacks the key, so the session headers are read
                    // directly.
                    caller_name = (String) call.getHeaders().get("caller_name");
                }

                // Reverses the percent-encoding done by PlaceCallActivity, e.g. "Jos%C3%A9" gives
                // "José". A missing name makes decode throw, the catch below handles it, and the
                // name stays empty.
                callerName = URLDecoder.decode(caller_name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("callerName", callerName);
            remoteUser.setText(callerName);
            // Kept so acceptCall can forward it as "fromIncoming".
            this.callerName = callerName;

        } else {
            Log.e("Started", "Started with invalid callId, aborting");
            audioHelper.release();
            dismissCall();
        }
    }

    /**
     * The ringtone is released before answering. Without microphone permission, start throws; the
     * screen then stays open so the user can tap answer again once permission is granted.
     */
    private void acceptCall() {
        audioHelper.release();
        Session call = getSinchClient().findSession(callId);
        if (call != null) {
            try {
                call.start();
                Intent mainActivity = new Intent(this, CallScreenActivity.class);
                mainActivity.putExtra("CALL_ID", callId);
                mainActivity.putExtra("fromIncoming", callerName);
                // With "check_user" false, CallScreenActivity shows the "fromIncoming" name with
                // the default image.
                mainActivity.putExtra("check_user", false);
                startActivity(mainActivity);
                // Finishing after the hand-over removes the ringing screen from the back stack.
                finish();
            } catch (MissingPermissionException e) {
                ActivityCompat.requestPermissions(this, new String[]{e.getPermission()}, 0);
            }
        } else {
            dismissCall();
        }
    }

    private void declineCall() {
        audioHelper.release();
        Session call = getSinchClient().findSession(callId);
        if (call != null) {
            call.stop();
        }
        dismissCall();
    }

    private void dismissCall() {
        if (pendingCallData != null) {
            pendingCallData.clear();
        }
        // finishAndRemoveTask exists from API 21 and also removes the task from recents; older
        // versions only finish.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since acceptCall requests one permission at a time.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "You may now answer the call", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "This application needs permission to use your microphone to function properly.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The caller hung up before the call was answered or declined here.
     */
    private class IncomingCallListener implements SessionListener {
        @Override
        public void onEnded(Session session) {
            audioHelper.release();
            dismissCall();
        }
    }

}
