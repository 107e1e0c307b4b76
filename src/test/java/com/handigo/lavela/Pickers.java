package com.handigo.lavela;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import com.weigan.loopview.LoopView;

import java.lang.reflect.Method;

/**
 * Test side: turning the pickers' wheels as a finger does, so their change listeners hear it.
 */
public final class Pickers {

    private Pickers() {
    }

    /** Brings value to the middle of a NumberPicker wheel, as a fling that comes to rest there. */
    public static void turn(NumberPicker wheel, int value) {
        try {
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags a LoopView up by the given number of rows. */
    public static void drag(LoopView wheel, int rows) {
        float row = wheel.getResources().getDisplayMetrics().scaledDensity * 18 * 2;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400 - rows * row, 0));
    }
}
