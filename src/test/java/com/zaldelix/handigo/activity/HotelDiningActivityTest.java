/*
 * Drives in-room dining from the section screen through a category carousel to a sub-category's
 * dishes and one dish's screen, launching each next screen from the intent the previous one
 * recorded. The first test adds a dish with quantity and note, reads the cart entry back from
 * HandigoPrefs and checks the badge on a relaunched dishes screen. The second long-clicks a
 * sold-out dish and checks that the toast appears and the cart stays empty. Native graphics mode
 * is set for the whole class.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.module.model.CartItemDetails;
import com.zaldelix.handigo.utils.HandigoPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/**
 * In-room dining: category, then the dishes of a sub-category, then one dish with quantity and
 * note into the cart; the badge; an out-of-stock dish is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelDiningActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HotelSession.logIn(app, backend);
    }

    /** The next screen the activity started, passing over anything else it started. */
    static Intent nextStarted(Activity from, Class<?> screen) {
        // Drains the recorded intents in order, dropping any whose component is not the wanted
        // screen; an intent without a component, such as an implicit one, is dropped too. Returns
        // null once none are left, so the caller then has no screen to launch.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    private HotelDiningDetailsActivity openFirstSubCategory() {
        // Section id "13" and its title are handed over as the home would; the title is checked in
        // the header below.
        HotelDiningActivity dining = Harness.launch(HotelDiningActivity.class, HotelSession.section(app, HotelDiningActivity.class, "13", "In-Room Dining"));
        RecyclerView categories = dining.findViewById(R.id.recycler_dining);
        Harness.waitFor("the categories", () -> categories.getChildCount() == 2);
        assertEquals("In-Room Dining", ((TextView) dining.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Breakfast", ((TextView) categories.getChildAt(0).findViewById(R.id.tv_head)).getText().toString());
        assertEquals(View.VISIBLE, dining.findViewById(R.id.frame_cart).getVisibility());

        RecyclerView carousel = categories.getChildAt(0).findViewById(R.id.recycler_dining_details);
        Harness.waitFor("the carousel", () -> carousel.getChildCount() == 3); // spacer + two tiles
        // Child 0 of the carousel is a spacer, so index 1 is the first sub-category tile.
        carousel.getChildAt(1).performClick();
        // Searched for by class so that any other intent the dining screen started is passed over.
        Intent details = nextStarted(dining, HotelDiningDetailsActivity.class);
        return Harness.launch(HotelDiningDetailsActivity.class, details);
    }

    @Test
    public void aDishWithQuantityAndNoteGoesIntoTheCartAndTheBadgeCounts() {
        HotelDiningDetailsActivity details = openFirstSubCategory();
        RecyclerView dishes = details.findViewById(R.id.recycler_dining_details);
        Harness.waitFor("the dishes", () -> dishes.getChildCount() == 3);
        // The dishes request carries the tapped sub-category's id as category_id.
        assertEquals("1311", backend.requests().stream().filter(r -> "getHotelDiningMenus".equals(r.endpoint)).findFirst().get().query.get("category_id"));

        dishes.getChildAt(0).findViewById(R.id.img_request_item).performClick();
        // The dish screen is started for a result, so its intent is taken from the for-result
        // queue.
        Intent itemIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        HotelDiningDetailsItemActivity item = Harness.launch(HotelDiningDetailsItemActivity.class, itemIntent);
        assertEquals("Eggs Benedict", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        // From the starting quantity of 1: plus, plus, minus gives 1 + 1 + 1 - 1 = 2.
        item.findViewById(R.id.img_plus).performClick();
        item.findViewById(R.id.img_plus).performClick();
        item.findViewById(R.id.img_minus).performClick();
        assertEquals("2", ((TextView) item.findViewById(R.id.tv_quantity)).getText().toString());
        ((EditText) item.findViewById(R.id.et_note)).setText("No ham, please");
        item.findViewById(R.id.btn_add_cart).performClick();

        // Adding to the cart finishes the dish screen; the entry is stored under the dish key
        // "13101" with its quantity and note.
        assertTrue(item.isFinishing());
        CartItemDetails saved = HandigoPrefs.getCartItem(app, "13101");
        assertEquals(2, saved.getQty());
        assertEquals("No ham, please", saved.getNote());
        // Relaunching with the same intent builds a new dishes screen, whose badge then shows the
        // saved quantity of 2.
        HotelDiningDetailsActivity back = Harness.launch(HotelDiningDetailsActivity.class, details.getIntent());
        assertEquals("2", ((TextView) back.findViewById(R.id.tv_qty)).getText().toString());
        assertEquals(View.VISIBLE, back.findViewById(R.id.tv_qty).getVisibility());
    }

    @Test
    public void anOutOfStockDishIsNotAdded() {
        HotelDiningDetailsActivity details = openFirstSubCategory();
        RecyclerView dishes = details.findViewById(R.id.recycler_dining_details);
        Harness.waitFor("the dishes", () -> dishes.getChildCount() == 3);

        // The long click on the request icon is refused with the out-of-stock toast.
        dishes.getChildAt(2).findViewById(R.id.img_request_item).performLongClick(); // the fruit plate is out of stock

        assertEquals(app.getString(R.string.label_out_of_stock), ShadowToast.getTextOfLatestToast());
        // Nothing is stored, so the cart quantity stays 0 and the badge stays hidden.
        assertEquals(0, HandigoPrefs.getCartDataQty(app));
        assertEquals(View.GONE, details.findViewById(R.id.tv_qty).getVisibility());
    }
}
