/*
 * Scans a QR code with the camera and returns its text to the calling activity. handleResult
 * stores the text and schedules deliverResult two seconds later. deliverResult resumes the
 * preview, sets RESULT_OK with the text under KEY_DATA_QR and finishes the activity. onPause
 * cancels any scheduled delivery and stops the camera. Because pendingText is kept in the saved
 * state, onResume schedules the delivery again after recreation.
 */
package com.zaldelix.handigo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldelix.handigo.utils.ExtraKey;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.zxing.Result;

import base.BaseFragment2;

public class QrCodeFragment extends BaseFragment2 implements ZXingScannerView.ResultHandler {
    private static final String KEY_PENDING_QR = "pending_qr_text";
    private ZXingScannerView scannerView;
    private final Handler handler = new Handler();
    /**
     * Scanned text waiting to be delivered; null when nothing is pending.
     */
    private String pendingText;
    private final Runnable deliverResult = new Runnable() {
        @Override
        public void run() {
            String text = pendingText;
            // Cleared before delivering, so a later onResume does not schedule the same result
            // again.
            pendingText = null;
            try {
                scannerView.resumeCameraPreview(QrCodeFragment.this);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(ExtraKey.KEY_DATA_QR.getValue(), text);
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();

            } catch (Exception e) {
                e.printStackTrace();
                // Failures are printed, and when getActivity() is non-null they are also shown as a
                // short toast.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scannerView = new ZXingScannerView(getActivity());
        if (savedInstanceState != null) {
            pendingText = savedInstanceState.getString(KEY_PENDING_QR);
        }
        return scannerView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PENDING_QR, pendingText);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A result is never delivered while paused. pendingText is kept, so onResume posts it
        // again with a fresh two-second delay.
        handler.removeCallbacks(deliverResult);
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        if (pendingText != null) {
            handler.postDelayed(deliverResult, 2000);
        }
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }


    @Override
    public void handleResult(final Result s) {
        pendingText = s.getText();
        // Removing first keeps at most one delivery queued. A second scan within two seconds
        // replaces the text and restarts the delay.
        handler.removeCallbacks(deliverResult);
        handler.postDelayed(deliverResult, 2000);
    }
}
