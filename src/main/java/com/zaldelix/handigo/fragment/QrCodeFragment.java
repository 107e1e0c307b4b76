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

import kd.a_2;

import z9.o_2;

import base.BaseFragment2;

/**
 * Hosts scannerView and returns the scanned value to the host activity as an activity result.
 */
public class QrCodeFragment extends BaseFragment2 implements a_2.b_2 {
    private a_2 scannerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The scanner view is the fragment's whole view.
        scannerView = new a_2(u());
        return scannerView;
    }

    @Override
    public void R0() {
        super.R0();
        scannerView.g();
    }

    @Override
    public void W0() {
        super.W0();
        scannerView.setResultHandler(this);
        scannerView.e();
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }


    @Override
    public void h(final o_2 s) {
        // The result is delivered 2000 ms after the callback, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    scannerView.m(QrCodeFragment.this);
                    Intent resultIntent = new Intent();
                    // The value goes back under KEY_DATA_QR with RESULT_OK, and the host activity
                    // then finishes.
                    resultIntent.putExtra(ExtraKey.KEY_DATA_QR.getValue(), s.f());
                    u().setResult(Activity.RESULT_OK, resultIntent);
                    u().finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are printed, and when u() is non-null they are also shown as a
                    // short toast.
                    if (u() != null) {
                        Toast.makeText(u(), "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 2000);
    }
}
