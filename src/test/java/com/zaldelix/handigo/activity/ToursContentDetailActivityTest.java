/*
 * Robolectric tests drive a tour's detail screen against the backend that setUp starts, and they
 * need a guest session before anything is launched. tourFromTheList opens the main screen, swaps
 * in the tours fragment, selects a category tab and taps a row. Robolectric only records the
 * detail intent that the tap starts, so each test then launches the detail itself with that
 * intent. spin drags the wheel of whichever picker dialog is showing, then dismisses it so the new
 * choice shows on the screen.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.weigan.loopview.LoopView;
import com.zaldelix.handigo.utils.ExtraKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.fragment.ToursContentFragment;
import app.fragment.ToursFragment;

/**
 * A tour's detail, opened from the tours tab: the facts, the date / adults / children pickers with
 * the price they make, the contact links and the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class ToursContentDetailActivityTest {

    private Application app;

    @Before
    public void setUp() {
        Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        LocalGuide.guestSession(app);
        // The phone link is later expected to start an ACTION_CALL intent, so the call permission
        // is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** The intent the tours tab starts the detail with, for a row of a category. */
    private Intent tourFromTheList(int category, int row) {
        MainActivity main = Harness.launch(MainActivity.class, new Intent(app, MainActivity.class));
        // commitAllowingStateLoss does not throw the IllegalStateException that commit throws once
        // state has been saved.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, new ToursFragment()).commitAllowingStateLoss();
        // Waits for exactly two category tabs, because tabs are picked by category - 1, so
        // category 1 is the first tab and category 2 the second.
        Harness.waitFor("the categories", () -> main.findViewById(R.id.view_tab_layout) != null
                && ((TabLayout) main.findViewById(R.id.view_tab_layout)).getTabCount() == 2);
        ((TabLayout) main.findViewById(R.id.view_tab_layout)).getTabAt(category - 1).select();
        ToursContentFragment page = LocalGuide.waitForPage(main, ToursContentFragment.class, category);
        RecyclerView list = page.getView().findViewById(R.id.recycler_tours_content);
        // Waits for more than row children so that getChildAt(row) is not null; row 0 needs at
        // least one child.
        Harness.waitFor("the tours", () -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        // Returns the intent the row click issued; getNextStartedActivity removes it from
        // Robolectric's queue, so each intent is read once.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Turns the wheel of the open picker by some rows, as a finger drag does, then closes it. */
    private static void spin(int rows) {
        Harness.waitFor("the picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.loopView) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LoopView wheel = sheet.findViewById(R.id.loopView);
        // One row is taken as a fifth of the wheel's height. With a height of 500, row is 100, so
        // spin(2) presses at y=400 and lifts at y=200.
        float row = wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Only a press and a release 50 ms apart are sent, with no move events; an upward drag
        // advances the wheel, as the adult count going from 1 to 2 after spin(1) shows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, row * 4, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, row * 4 - rows * row, 0));
        // Closing the sheet through tv_dismiss is what the assertions after each spin wait on to
        // read the changed text.
        sheet.findViewById(R.id.tv_dismiss).performClick();
    }

    private static String text(ToursContentDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingDateAdultsAndChildrenPricesTheTourAndBookingThanks() {
        Intent open = tourFromTheList(1, 0);
        assertEquals(ToursContentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra(ExtraKey.KEY_DATA_TOURS_CONTENT_DETAIL.getValue()));
        ToursContentDetailActivity tour = Harness.launch(ToursContentDetailActivity.class, open);

        assertEquals("Temples of the old city", text(tour, R.id.tv_name));
        assertEquals("By River Tours Co.", text(tour, R.id.tv_by));
        assertEquals("Today", text(tour, R.id.tv_sp_date));
        assertEquals("1 adult", text(tour, R.id.tv_sp_adult));
        assertEquals("None", text(tour, R.id.tv_sp_child));
        // One adult, no children and today's date give the base price of 1,200.
        assertEquals("1,200", text(tour, R.id.tv_price));

        tour.findViewById(R.id.picker_adult).performClick();
        spin(1);
        assertEquals("2 adults", text(tour, R.id.tv_sp_adult));
        // Two adults double the price: 2 × 1,200 = 2,400.
        assertEquals("2,400", text(tour, R.id.tv_price));

        tour.findViewById(R.id.picker_child).performClick();
        spin(2);
        assertEquals("2 children", text(tour, R.id.tv_sp_child));
        // Two children add 1,200 on top of 2,400, giving 3,600.
        assertEquals("3,600", text(tour, R.id.tv_price));

        tour.findViewById(R.id.picker_date).performClick();
        spin(2);
        // The date is only checked to have left "Today", not checked against a particular day.
        assertTrue(!text(tour, R.id.tv_sp_date).equals("Today"));

        tour.findViewById(R.id.tv_tel).performClick();
        // The call intent is taken from the queue first, so the next read after the website tap
        // gets the browser intent.
        Intent call = shadowOf(tour).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+66 2 555 0600", call.getDataString());
        tour.findViewById(R.id.tv_website).performClick();
        assertEquals("http://www.rivertours.example", shadowOf(tour).getNextStartedActivity().getDataString());

        tour.findViewById(R.id.btn_book).performClick();
        Harness.waitFor("the thank-you", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog thanks = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_thankyou_head), thanks.getTitleView().getText().toString());
        thanks.getActionButton(DialogAction.POSITIVE).performClick();
        // The thank-you dialog's positive button ends the detail screen.
        assertTrue(tour.isFinishing());
    }

    @Test
    public void aTourWithoutDatesOrChildPricesHidesThosePickers() {
        // Category 2 is the second tab; its first tour has no dates and no child prices.
        ToursContentDetailActivity tour = Harness.launch(ToursContentDetailActivity.class, tourFromTheList(2, 0));

        assertEquals("Pottery and river life on Ko Kret", text(tour, R.id.tv_name));
        assertEquals(View.GONE, tour.findViewById(R.id.frame_picker_date).getVisibility());
        // The id is frame_picker_Child, with a capital C, as declared in R.
        assertEquals(View.GONE, tour.findViewById(R.id.frame_picker_Child).getVisibility());
        assertEquals(View.VISIBLE, tour.findViewById(R.id.frame_picker_adult).getVisibility());
        // With only one adult to pick, the price is this tour's base price.
        assertEquals("800", text(tour, R.id.tv_price));
    }
}
