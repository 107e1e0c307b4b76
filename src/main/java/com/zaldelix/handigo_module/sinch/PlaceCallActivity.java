/*
 * Rings a list of admins in turn until one answers, the guest cancels, or the list runs out, then
 * reports the outcome. onServiceReady reads the admin ids, hotel details, caller name and hotel
 * flag from the intent. Once microphone permission is held, placeNextCall rings the admin at
 * bundleIndex and opens CallScreenActivity for a result. onActivityResult uses that result's
 * extras either to ring the next admin or to pass "typeCall" and the last callee back to its own
 * caller.
 */
package com.zaldelix.handigo_module.sinch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.voip.MissingPermissionException;
import call.ViewIds;
import session.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PlaceCallActivity extends SinchServiceActivity {

    /**
     * Admin ids keyed "0", "1", and so on in calling order; bundleIndex is turned into a key with
     * String.valueOf.
     */
    private Bundle adminBundleList;
    private Bundle bundleDetails;
    private Map<String, String> callParams;
    private String callerName;
    private boolean isHotel;
    private String currentCallee;
    private EditText userInput;
    private int requestCode = 1234;
    /**
     * Index of the next admin to ring. It is incremented right after each call is placed, so it
     * stays one past currentCallee.
     */
    private int bundleIndex = 0;

    public PlaceCallActivity() {
        // Listener for the call and cancel buttons; it is never attached to a view
        new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == ViewIds.callButton) {
                    placeCall();
                } else if (v.getId() == ViewIds.cancelButton) {
                    cancelCall();
                }
            }
        };
    }

    private void placeCall() {
        final String userName = userInput.getText().toString();
        if (userName.isEmpty()) {
            Toast.makeText(this, "Please enter a user to call", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Session call = getSinchClient().getSession(userName);
            if (call == null) {
                Toast.makeText(this, "Service is not started. Try stopping the service and starting it again before " +
                        "placing a call.", Toast.LENGTH_LONG).show();
                return;
            }
            String callIds = call.getCallId();
            Intent callScreen = new Intent(this, CallScreenActivity.class);
            callScreen.putExtra("CALL_ID", callIds);
            startActivity(callScreen);
        } catch (MissingPermissionException e) {
            ActivityCompat.requestPermissions(this, new String[]{e.getPermission()}, 0);
        }
    }
    /**
     * Returns an empty string only if the catch runs; every Java platform is required to support
     * UTF-8.
     */
    private String urlEncode(String data) {
        String result = "";
        try {
            result = URLEncoder.encode(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Worked through three admins: bundleIndex 0 rings key "0" and becomes 1. Each "Missed" result
     * rings the next admin, until after key "2" the index is 3 and onActivityResult stops looping.
     */
    private void placeNextCall() {
        // Start again from the first admin after the last one
        if (adminBundleList.size() == bundleIndex) {
            bundleIndex = 0;
        }
        // Encoding turns spaces into "+", which are put back as spaces, while other characters
        // stay percent-encoded for the incoming screen to decode. A literal "+" is encoded as
        // "%2B" and survives. For example, "Ana Lopez" is sent unchanged and "José" becomes
        // "Jos%C3%A9".
        callParams.put("caller_name", urlEncode(callerName).replace("+", " ").trim());
        callParams.put("sinch_call_refcode", urlEncode(adminBundleList.getString(String.valueOf(bundleIndex))));
        Session call = getSinchClient().placeCall(adminBundleList.getString(String.valueOf(bundleIndex)), callParams);
        // Recorded before the null check, so the id is kept even when placing the call fails.
        currentCallee = adminBundleList.getString(String.valueOf(bundleIndex));
        bundleIndex++;
        if (call == null) {
            // Service failed for some reason, show a Toast and abort
            Toast.makeText(this, "Service is not started. Try stopping the service and starting it again before " +
                    "placing a call.", Toast.LENGTH_LONG).show();
            return;
        }
        String callIds = call.getCallId();
        Intent callScreen = new Intent(this, CallScreenActivity.class);
        callScreen.putExtra("CALL_ID", callIds);
        callScreen.putExtra("bundleDetails", bundleDetails);
        // With "check_user" true, CallScreenActivity shows the hotel name and image from
        // "bundleDetails".
        callScreen.putExtra("check_user", true);
        callScreen.putExtra("is_hotel", isHotel);
        // The result comes back to onActivityResult under requestCode.
        startActivityForResult(callScreen, requestCode);
    }

    private void cancelCall() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callParams = new HashMap<>();
    }

    @Override
    protected void onServiceReady() {
        final Bundle extras = getIntent().getExtras();
        adminBundleList = new Bundle();
        if (extras != null) {
            adminBundleList = extras.getBundle("bundleListAdmin");
            bundleDetails = extras.getBundle("bundleDetails");
            callerName = extras.getString("caller_name");
            isHotel = extras.getBoolean("is_hotel");
        }
        // The first call waits for RECORD_AUDIO; if it is missing, onRequestPermissionsResult
        // places the call after the grant.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            placeNextCall();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // A RESULT_OK result rings the admin at bundleIndex through getSession, wrapping to
            // key "0" after the last admin, and advances the index only once the next screen has
            // started.
            if (resultCode == RESULT_OK) {
                if (adminBundleList.size() == bundleIndex) {
                    bundleIndex = 0;
                }
                if (bundleIndex < adminBundleList.size()) {
                    Session call = getSinchClient().getSession(adminBundleList.getString(String.valueOf(bundleIndex)));
                    currentCallee = adminBundleList.getString(String.valueOf(bundleIndex));
                    if (call == null) {
                        // Service failed for some reason, show a Toast and abort
                        Toast.makeText(this, "Service is not started. Try stopping the service and starting it again before " +
                                "placing a call.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String callIds = call.getCallId();
                    Intent callScreen = new Intent(this, CallScreenActivity.class);
                    callScreen.putExtra("CALL_ID", callIds);
                    callScreen.putExtra("bundleDetails", bundleDetails);
                    callScreen.putExtra("check_user", true);
                    callScreen.putExtra("is_hotel", isHotel);
                    startActivityForResult(callScreen, this.requestCode);
                    bundleIndex++;
                }
            } else if (resultCode == RESULT_CANCELED) {
                // "loopCall" true rings the next admin while some are still untried. Otherwise
                // "typeCall" is passed up with the admin last called.
                if (data.getBooleanExtra("loopCall", false) && bundleIndex < adminBundleList.size()) {
                    placeNextCall();
                } else {
                    // For example, after three missed admins the caller receives typeCall "Missed"
                    // and the third admin's id.
                    String typeCall = data.getStringExtra("typeCall");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("typeCall", typeCall);
                    returnIntent.putExtra("typeCallName", currentCallee);
                    setResult(RESULT_CANCELED, returnIntent);
                    finish();
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults[0] is RECORD_AUDIO, the first of the three permissions requested in
        // onServiceReady; the other two are not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Now the application can start the call using SinchService
            placeNextCall();
        } else {
            Toast.makeText(this, "This application needs permission to use your microphone to function properly.", Toast.LENGTH_LONG).show();
        }
    }
}
