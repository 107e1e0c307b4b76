package com.handigo.lavela;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Starts the app": starts the backend stand-in with its sample data, launches the manifest's LAUNCHER activity under Robolectric,
 * waits until its splash gives way (to the login page, or to the dashboard for a saved session; else fails), prints the view tree
 * (and any dialog) and, with -Dscreenshot=FILE.png, renders it with Robolectric's native graphics.
 * Not part of the normal suite (name doesn't match surefire's *Test pattern).
 *   mvn -q test -Dtest=RunApp [-Dscreenshot=target/screen.png]
 *   java -cp ... com.handigo.lavela.RunApp          (plain main, JUnitCore)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void launch() throws Exception {
        Harness.startBackend();
        android.content.Context ctx = InstrumentationRegistry.getInstrumentation().getTargetContext();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) {
            System.out.println("=== no launcher activity in the manifest yet");
            return;
        }
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Harness.launch(cls, launch);
        System.out.println("=== launched " + cls.getName());
        ViewPager pager = start.findViewById(R.id.viewpager_register);
        Intent[] dashboard = {null};                          // a screen of the app, not the permission prompt
        Harness.waitFor("the splash to give way to the login page or the dashboard", () -> {
            for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) dashboard[0] = next;
            }
            return pager.getCurrentItem() == 1 || dashboard[0] != null;
        });
        Activity a = start;
        if (dashboard[0] == null) {
            System.out.println("=== the splash gave way to the login page");
            // the pager turns with a smooth scroll: let it run on the app's clock, as a device's frames would
            for (int ms = 0; ms < 2000 && pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()); ms += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        } else {
            System.out.println("=== a saved session: the splash gave way to " + dashboard[0].getComponent().getClassName());
            a = Harness.launch(Class.forName(dashboard[0].getComponent().getClassName()).asSubclass(Activity.class), dashboard[0]);
        }
        View root = a.getWindow().getDecorView();
        dump(root, "");
        Dialog d = ShadowDialog.getLatestDialog();
        View dRoot = null;
        if (d != null && d.isShowing()) {
            System.out.println("=== dialog " + d.getClass().getName());
            dRoot = d.getWindow().getDecorView();
            dump(dRoot, "");
        }
        String shot = System.getProperty("screenshot");
        if (shot != null && !shot.isEmpty()) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(Color.WHITE);
            root.draw(c);
            if (dRoot != null && dRoot.getWidth() > 0) {
                c.drawColor(0x99000000);                  // dim, then the dialog centred on top
                c.translate((b.getWidth() - dRoot.getWidth()) / 2f, (b.getHeight() - dRoot.getHeight()) / 2f);
                dRoot.draw(c);
            }
            File f = new File(shot).getAbsoluteFile();
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot " + f + " (" + b.getWidth() + "x" + b.getHeight() + ")");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Exception e) { s.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s.append(" \"").append(((TextView) v).getText()).append('"');
        }
        s.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(RunApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
