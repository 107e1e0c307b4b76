package com.zaldelix.handigo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.zaldelix.handigo.utils.ConnectivityReceiver;

/**
 * The application: watches connectivity for the whole process. Each change goes out as the local
 * broadcast "broadcast_watch_network" with the boolean extra "onAvailable", and to the one
 * listener a screen has set.
 */
public class MainApplication extends Application implements ConnectivityReceiver.NetworkListener {

    private static MainApplication instance;

    private ConnectivityReceiver.NetworkListener networkListener;

    /**
     * Null until the application has been created.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Push messaging (token and topics) runs on the app's own Firebase settings
        // (res/values/firebase_settings.xml).
        FirebaseApp.initializeApp(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new ConnectivityReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new ConnectivityReceiver(), filter);
        }
    }

    /**
     * Null removes the listener.
     */
    public void setNetworkListener(ConnectivityReceiver.NetworkListener listener) {
        networkListener = listener;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Intent intent = new Intent("broadcast_watch_network");
        intent.putExtra("onAvailable", isConnected);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        if (networkListener != null) {
            networkListener.onNetworkConnectionChanged(isConnected);
        }
    }
}
