/*
 * Map fragment that adds a transparent full-size frame on top of the map view and calls a
 * registered TouchListener when a finger goes down or comes up. The frame passes every event on,
 * so the map still handles the gesture. setTouchListener has to be called before the first touch,
 * because the overlay calls the listener without a null check.
 */
package com.zaldelix.handigo.configuration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class CustomMap extends SupportMapFragment {

    private TouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);

        // Transparent overlay on top of the map that reports touches to the listener
        FrameLayout frameLayout = new TouchOverlay(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return layout;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface TouchListener {
        public void onTouch();
    }

    /**
     * Inner (non-static) class, so it reaches the fragment's touchListener field directly.
     */
    public class TouchOverlay extends FrameLayout {

        public TouchOverlay(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Only press and release notify the listener; move and other actions are passed on
            // silently.
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                touchListener.onTouch();
            }
            // Returning the normal dispatch result leaves the map's own touch handling unchanged.
            return super.dispatchTouchEvent(ev);
        }
    }
}
