/*
 * Base for the call activities: binds SinchService in onCreate and unbinds it in onDestroy, both
 * through the application context, and turns the connection callbacks into onServiceReady and
 * onServiceStopped. getSinchClient returns null until the binder arrives and again after a
 * disconnect, so subclasses use it from onServiceReady onward.
 */
package com.zaldelix.handigo_module.sinch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

public abstract class SinchServiceActivity extends Activity implements ServiceConnection {

    private SinchService.SinchBinder sinchService;

    protected SinchService.SinchBinder getSinchClient() {
        return sinchService;
    }

    protected void onServiceStopped() {
    }

    protected abstract void onServiceReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE creates the service if it is not running; the connection callback
        // arrives later on the main thread.
        getApplicationContext().bindService(new Intent(this, SinchService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().unbindService(this);
        super.onDestroy();
    }

    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The class-name check ignores connections to any other component.
        if (SinchService.class.getName().equals(componentName.getClassName())) {
            sinchService = (SinchService.SinchBinder) iBinder;
            onServiceReady();
        }
    }


    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        if (SinchService.class.getName().equals(componentName.getClassName())) {
            sinchService = null;
            onServiceStopped();
        }
    }

}
