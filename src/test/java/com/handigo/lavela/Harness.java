package com.handigo.lavela;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.sheet.CoverPageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import stub.backend.BackendStandIn;

/**
 * Test side: the backend stand-in with its sample data, and a wait that runs the main looper
 * while replies come back on OkHttp's threads.
 */
public final class Harness {

    private static BackendStandIn backend;

    private Harness() {
    }

    /**
     * Each test is a fresh start of the app: the library singletons that outlive a Robolectric
     * test (local broadcasts, the in-memory session) begin empty, as in a new process.
     */
    public static void freshProcess() {
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field session = CoverPageManager.class.getDeclaredField("instance");
            session.setAccessible(true);
            session.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh stand-in on a free port, with the app pointed at it. */
    public static BackendStandIn startBackend() {
        freshProcess();
        if (backend != null) {
            backend.stop();
        }
        backend = BackendStandIn.start(new File("stubs/backend/data"));
        System.setProperty("api.url", backend.url());
        return backend;
    }

    /**
     * Starts an activity the way the launcher does and lays its window out, as a device's first
     * frame does, before the stand-in gives any reply: however long the start takes here, the
     * replies are handled in the host's order.
     */
    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        if (backend != null) backend.holdReplies();
        try {
            A activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            if (activity.isFinishing()) {
                return activity;
            }
            View decor = activity.getWindow().getDecorView();
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
            return activity;
        } finally {
            if (backend != null) backend.releaseReplies();
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                if (backend != null) backend.requests().forEach(r -> System.out.println("REQ " + r.endpoint + " " + r.query));
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the app's clock keeps pace
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first added fragment, nested ones included (pagers keep their pages in a child manager), that passes the test. */
    public static Fragment fragment(FragmentManager fm, Predicate<Fragment> test) {
        for (Fragment f : fm.getFragments()) {
            if (test.test(f)) return f;
            Fragment inner = f.isAdded() ? fragment(f.getChildFragmentManager(), test) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The rows the list is told of as inserted from now on, each as "first+count". */
    public static List<String> insertions(RecyclerView list) {
        List<String> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int first, int count) {
                inserted.add(first + "+" + count);
            }
        });
        return inserted;
    }
}
