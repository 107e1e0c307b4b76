/*
 * Shows the in-call screen for one session, whose id arrives as the "CALL_ID" extra, and reports
 * how the call ended to the activity that started it. onCreate plays the call tone and fills the
 * caller area from the intent. A call placed from PlaceCallActivity ("check_user" true) shows the
 * hotel name and image from "bundleDetails". An answered incoming call shows the "fromIncoming"
 * name. Once the service binds, onServiceReady attaches CallListener to the session, and while the
 * screen is resumed a timer refreshes the elapsed time every 500 ms.
 */
package com.zaldelix.handigo_module.sinch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;

import app.call.ColorPreferences;
import app.call.DrawableIds;
import app.call.LayoutIds;
import app.call.RingtonePlayer;
import call.ViewIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.sinch.android.rtc.internal.natives.CallDetails;

import session.Session;
import session.MessageListener;
import session.SessionListener;

public class CallScreenActivity extends SinchServiceActivity {

    private Timer updateTimer;

    private CallTimerTask updateTask;

    private TextView hotelNameView;

    private TextView statusView;

    private ImageView hotelImageView;

    /**
     * Shared by every instance: decodes to full ARGB_8888 colour, crops to fill the view, and lets
     * Glide cache both the source and the transformed image on disk.
     */
    private static RequestOptions imageOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    private String callId;

    /**
     * Created in onCreate before anything can stop it; playback is stopped on pause, on hang-up,
     * when the call is established and when it ends.
     */
    private RingtonePlayer audioHelper;
    private String hotelName;
    /**
     * Splits whole seconds into zero-padded minutes and seconds, e.g. 125 gives "02:05". Minutes
     * are not capped, so 6000 gives "100:00". Locale.US keeps the digits ASCII whatever the device
     * locale.
     */
    private String formatTime(int totalSeconds) {
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Runs on the UI thread from CallTimerTask. A duration under one second formats to "00:00" and
     * is shown as "Connecting..." instead, so the status turns into a clock only after the first
     * full second. If the session is no longer found, the last text stays.
     */
    private void updateDisplay() {
        if (getSinchClient() == null) {
            // The timer can fire before the service is bound.
            return;
        }
        Session call = getSinchClient().findSession(callId);
        if (call != null) {
            String timeElapsed = formatTime(call.getDetails().getDuration());
            if(timeElapsed.equals("00:00")){
                statusView.setText("Connecting...");
            } else {
                statusView.setText(timeElapsed);
            }
        }
    }

    private boolean checkUser;
    @Override
    public void onBackPressed() {
        // Action not allowed
    }

    @Override
    public void onServiceReady() {
        // An unknown callId closes the screen without setting a result.
        Session call = getSinchClient().findSession(callId);
        if (call != null) {
            call.setListener(new CallListener());
            Log.d("call", "mHolelName " + hotelName);
            hotelNameView.setText(hotelName);
            statusView.setText("Connecting...");
        } else {
            Log.e("callScreen", "Started with invalid callId, aborting.");
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.firstLayoutId);
        // The colour string comes from ColorPreferences, where LoginActivity stores the
        // "sinch_color_primary" extra.
        int primaryColor = Color.parseColor(ColorPreferences.loadPrimaryColor(this));
        findViewById(ViewIds.rootLayout).setBackgroundColor(primaryColor);

        audioHelper = new RingtonePlayer(this);

        audioHelper.playCallTone();

        hotelNameView = (TextView) findViewById(ViewIds.hotelNameText);
        statusView = (TextView) findViewById(ViewIds.callStatusText);
        hotelImageView = (ImageView) findViewById(ViewIds.hotelImage);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Log.e("bundle", "not null");
            // True for calls placed by PlaceCallActivity; IncomingCallScreenActivity passes false.
            checkUser = bundle.getBoolean("check_user", false);
            bundle.getBoolean("is_hotel", false);
            final Bundle bundleDetails = getIntent().getBundleExtra("bundleDetails");
            if (checkUser) {
                Log.e("admin", "not admin");
                hotelName = bundleDetails.getString("hotelName");
                // Posted to the main looper, so the image starts loading only after onCreate has
                // returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty "hotelUrl" shows the bundled drawable. A missing key makes
                            // equals run on null and throw NullPointerException, and the catch
                            // below then shows the same drawable.
                            if (bundleDetails.get("hotelUrl").equals("")) {
                                Glide.with(CallScreenActivity.this)
                                        .load(DrawableIds.drawableId)
                                        .apply(imageOptions)
                                        .into(hotelImageView);
                            } else {
                                Glide.with(CallScreenActivity.this)
                                        .load(bundleDetails.getString("hotelUrl"))
                                        .apply(imageOptions)
                                        .into(hotelImageView);
                                hotelName = bundleDetails.getString("hotelName");
                            }
                        } catch (NullPointerException e) {
                            Glide.with(CallScreenActivity.this).load(DrawableIds.drawableId).apply(imageOptions).into(hotelImageView);
                            hotelName = bundleDetails.getString("hotelName");
                        }
                    }
                });

            } else {
                Log.e("admin", "admin");
                hotelName = bundle.getString("fromIncoming");
                Log.d("call", "Receiver call from" + hotelName);
                Glide.with(this)
                        .load(DrawableIds.drawableId)
                        .apply(imageOptions)
                        .into(hotelImageView);
            }
        } else {
            Log.e("bundle", "null");
        }
        ImageView hangupButton = (ImageView) findViewById(ViewIds.hangUpButton);
        // Hang-up only stops the tone and the session; the screen closes when CallListener.onEnded
        // reports the end.
        hangupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioHelper.stopPlayback();
                Session call = getSinchClient().findSession(callId);
                if (call != null) {
                    call.stop();
                }
            }
        });

        // Read last, yet still set before onServiceReady, because the service connection callback
        // is delivered on the main thread after onCreate returns.
        callId = getIntent().getStringExtra("CALL_ID");
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume always runs before onPause, so both timer fields are set by the time they are
        // cancelled here.
        updateTask.cancel();
        updateTimer.cancel();
        audioHelper.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Timer is needed on every resume because a cancelled Timer cannot schedule tasks
        // again.
        updateTimer = new Timer();
        updateTask = new CallTimerTask();
        // The first tick runs at once, then one every 500 ms, so the clock changes within half a
        // second of each new second.
        updateTimer.schedule(updateTask, 0, 500);
    }

    /**
     * Timer threads must not touch views, so each tick hands the update to the UI thread.
     */
    private class CallTimerTask extends TimerTask {
        @Override
        public void run() {
            CallScreenActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDisplay();
                }
            });
        }
    }

    /**
     * Ends the screen with the call. A screen placed from PlaceCallActivity hands back the outcome:
     * the talk time ("mm:ss") of an answered call, "Canceled" when the guest hung up first, or
     * "Missed" with loopCall when the admin declined or did not answer, so the next admin rings.
     */
    private class CallListener implements SessionListener {
        @Override
        public void onEstablished(Session session) {
            audioHelper.stopPlayback();
        }

        @Override
        public void onEnded(Session session) {
            // Every outcome finishes with RESULT_CANCELED, and only the extras tell
            // PlaceCallActivity what happened. For example, a successful 75-second call yields
            // typeCall "01:15" and loopCall false. setResult must come before finish for the
            // caller to receive it.
            audioHelper.stopPlayback();
            CallDetails details = session.getDetails();
            Intent result = new Intent();
            if (details.isSuccessful()) {
                result.putExtra("typeCall", formatTime(details.getDuration()));
                result.putExtra("loopCall", false);
            } else if (details.getTerminationCause() == MessageListener.CANCELED) {
                result.putExtra("typeCall", "Canceled");
                result.putExtra("loopCall", false);
            } else {
                result.putExtra("typeCall", "Missed");
                result.putExtra("loopCall", true);
            }
            setResult(RESULT_CANCELED, result);
            finish();
        }
    }
}
