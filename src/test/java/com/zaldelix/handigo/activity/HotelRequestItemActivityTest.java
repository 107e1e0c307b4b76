/*
 * Drives the room-item request screen for menu 15 through both of its themes against the stub
 * backend, checking the screens, the totals and the JSON the backend records. The grid test
 * quick-adds items by long-click and through the detail screen, then opens CartSummaryActivity for
 * a result and confirms a createOrder. The list test sets the stored theme to list before launch,
 * adds items with each row's plus button, and confirms a postBooking through
 * CartSummaryActivityV2. Both tests share a session set up before each one, plus the open and row
 * helpers, which wait for the rows and find a row by its visible name.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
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
 * Requesting items to the room: the grid theme (quick add, an item's detail, the cart and the
 * order) and the list theme (quantities on the list, the booking cart and the booking).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelRequestItemActivityTest {

    /**
     * Set anew before each test; the tests read its recorded requests, and the list test edits its
     * store before launching.
     */
    private BackendStandIn backend;
    private Application app;

    /**
     * Starts the backend before the session logs in, because HotelSession.logIn reads the hotel
     * currency from this backend's store.
     */
    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HotelSession.logIn(app, backend);
    }

    /**
     * Launches the section with menu id 15 and waits until exactly rows item views are laid out,
     * so callers can look rows up at once; the title asserted is the one passed in the intent.
     */
    private HotelRequestItemActivity open(int rows) {
        HotelRequestItemActivity items = Harness.launch(HotelRequestItemActivity.class, HotelSession.section(app, HotelRequestItemActivity.class, "15", "Request Items"));
        RecyclerView list = items.findViewById(R.id.recycler_request_item);
        Harness.waitFor("the items", () -> list.getChildCount() == rows);
        assertEquals("Request Items", ((TextView) items.findViewById(R.id.tv_title)).getText().toString());
        return items;
    }

    /**
     * Scans only the child views the RecyclerView has laid out and returns the first whose text
     * under nameId equals name; the two themes put the name in different views, so the caller
     * passes the id.
     */
    private static View row(Activity activity, int nameId, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_request_item);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString().equals(name)) return list.getChildAt(i);
        }
        // A row that is not laid out fails the test here instead of returning null.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void gridItemsAreAddedAndOrdered() {
        HotelRequestItemActivity items = open(4);

        // Each long-click quick-adds one unit without opening the detail.
        row(items, R.id.tv_name_request, "Extra Pillow").performLongClick();
        row(items, R.id.tv_name_request, "Extra Pillow").performLongClick();
        row(items, R.id.tv_name_request, "Baby Cot").performLongClick();
        assertEquals("Out of stock", ShadowToast.getTextOfLatestToast());
        // Two pillows are counted, and the out-of-stock cot added nothing.
        assertEquals("2", ((TextView) items.findViewById(R.id.tv_qty)).getText().toString());

        row(items, R.id.tv_name_request, "Phone Charger").performClick();
        // The detail intent comes from the dining test's shared helper and is then launched as its
        // own activity.
        Intent detailIntent = HotelDiningActivityTest.nextStarted(items, RequestItemDetailActivity.class);
        RequestItemDetailActivity detail = Harness.launch(RequestItemDetailActivity.class, detailIntent);
        detail.findViewById(R.id.img_plus).performClick(); // one charger per room
        assertEquals("1", ((TextView) detail.findViewById(R.id.item_quantity)).getText().toString());
        detail.findViewById(R.id.btn_add_cart).performClick();
        // Adding to the cart closes the detail.
        assertTrue(detail.isFinishing());

        items.findViewById(R.id.request_item_cart).performClick();
        // The cart is opened for a result, unlike the detail above.
        Intent cartIntent = shadowOf(items).getNextStartedActivityForResult().intent;
        assertEquals(CartSummaryActivity.class.getName(), cartIntent.getComponent().getClassName());
        CartSummaryActivity cart = Harness.launch(CartSummaryActivity.class, cartIntent);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        Harness.waitFor("the cart rows", () -> rows.getChildCount() == 2);
        // two free pillows and a charger at 50; VAT 7% = 3.50
        assertEquals("3.50", ((TextView) cart.findViewById(R.id.tv_vat)).getText().toString());
        // The grid cart prints 50 + 3.50 = 53.50, with the currency sign straight before the
        // amount and no space.
        assertEquals("฿53.50", ((TextView) cart.findViewById(R.id.tv_price)).getText().toString());

        CartSummaryActivityTest.confirmAndAcknowledge(cart);

        // Takes the first recorded createOrder request; if none was sent, get() throws and the
        // test fails.
        JsonObject order = JsonParser.parseString(backend.requests().stream().filter(r -> "createOrder".equals(r.endpoint)).findFirst().get().body).getAsJsonObject();
        assertEquals(15, order.get("item_id").getAsInt());
        assertEquals(5, order.get("group_id").getAsInt());
        // Placing the order empties the stored cart.
        assertEquals(0, HandigoPrefs.getCartPreferences(app).getAll().size());
    }

    @Test
    public void listItemsAreBookedWithTheirQuantities() {
        // Switches stored section 15 to the list theme before launch, so the activity sees it on
        // its first load.
        backend.store().getAsJsonObject("getRequestItems").getAsJsonObject("15").addProperty("theme", "list");
        HotelRequestItemActivity items = open(4);
        assertEquals(View.VISIBLE, items.findViewById(R.id.frame_price).getVisibility());

        // Confirming with nothing chosen still opens the V2 cart, which shows its empty frame;
        // closing it returns to the list.
        items.findViewById(R.id.btn_confirm).performClick(); // nothing chosen yet
        Intent emptyIntent = shadowOf(items).getNextStartedActivityForResult().intent;
        CartSummaryActivityV2 empty = Harness.launch(CartSummaryActivityV2.class, emptyIntent);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.frame_empty).getVisibility());
        empty.findViewById(R.id.img_close).performClick();

        // List rows carry the name in tv_head, not in the grid's tv_name_request.
        View pillow = row(items, R.id.tv_head, "Extra Pillow");
        pillow.findViewById(R.id.img_plus).performClick();
        pillow.findViewById(R.id.img_plus).performClick();
        row(items, R.id.tv_head, "Phone Charger").findViewById(R.id.img_plus).performClick();
        // 3 is two pillows plus one charger; the total is the same 53.50 as in the grid cart, but
        // written with a space after the sign.
        assertEquals("3", ((TextView) items.findViewById(R.id.tv_items)).getText().toString());
        assertEquals("฿ 53.50", ((TextView) items.findViewById(R.id.tv_price)).getText().toString());

        items.findViewById(R.id.btn_confirm).performClick();
        Intent cartIntent = shadowOf(items).getNextStartedActivityForResult().intent;
        CartSummaryActivityV2 cart = Harness.launch(CartSummaryActivityV2.class, cartIntent);
        assertEquals("฿ 53.50", ((TextView) cart.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        int deleteShown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) { // a row leaves by its minus; no delete control shows
            View delete = rows.getChildAt(i).findViewById(R.id.btn_delete);
            if (delete != null && delete.getVisibility() == View.VISIBLE) deleteShown++;
        }
        assertEquals(0, deleteShown);
        // Opening the cart leaves the stored count at 3.
        assertEquals("the cart's count is kept", 3, HandigoPrefs.getCartDataQty(app));

        CartSummaryActivityTest.confirmAndAcknowledge(cart);

        JsonObject booking = JsonParser.parseString(backend.requests().stream().filter(r -> "postBooking".equals(r.endpoint)).findFirst().get().body).getAsJsonObject();
        assertEquals(15, booking.get("item_id").getAsInt());
        assertEquals(1, booking.get("language_id").getAsInt());
        JsonArray lines = booking.getAsJsonArray("items");
        // Two lines, one per item, so the two pillows travel as a single line.
        assertEquals(2, lines.size());
        // A confirmed booking finishes the cart with RESULT_OK and a true book_success extra.
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
        assertTrue(shadowOf(cart).getResultIntent().getBooleanExtra("book_success", false));
        // Making the booking clears the stored count.
        assertEquals(0, HandigoPrefs.getCartDataQty(app));
        // The stub's bookings-and-orders list now starts with this section's title.
        assertEquals("Request Items", backend.store().getAsJsonArray("getBookingAndOrders").get(0).getAsJsonObject().get("menu_name").getAsString());
    }
}
