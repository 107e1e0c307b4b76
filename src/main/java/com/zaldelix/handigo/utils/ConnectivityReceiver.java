package com.zaldelix.handigo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldelix.handigo.MainApplication;

/**
 * Receives the system's connectivity-change broadcast and hands the new state, connected or not,
 * to MainApplication, which passes it on to the screens.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainApplication application = MainApplication.getInstance();
        if (application != null) {
            application.onNetworkConnectionChanged(HandigoTools.isNetworkAvailable(context));
        }
    }
}
