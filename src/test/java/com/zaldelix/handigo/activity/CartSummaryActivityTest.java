/*
 * Drives the cart checkout against the test backend after a hotel login. Dishes from the dining
 * menu, or items from the request grid, are added by long presses, and the cart screen is launched
 * from the intent that was started for a result. The tests then check the cart's totals, quantity
 * controls, confirm dialogs and empty state. After an order they read the createOrder request
 * body, the activity result, the cart prefs and the backend's stored booking list. Each step waits
 * on counts of laid-out rows before reading them.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendStandIn;

/**
 * Checking out the in-room dining cart (CartSummaryActivity): the price breakdown, changing a
 * quantity, the order sent and the cart cleared; an empty cart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartSummaryActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HotelSession.logIn(app, backend);
    }

    /** The dishes of "Morning Classics", reached from the dining menu. */
    private HotelDiningDetailsActivity openBreakfastDishes() {
        // Section "13" named "In-Room Dining"; the same number comes back later as item_id 13 in
        // the order body.
        HotelDiningActivity dining = Harness.launch(HotelDiningActivity.class, HotelSession.section(app, HotelDiningActivity.class, "13", "In-Room Dining"));
        RecyclerView categories = dining.findViewById(R.id.recycler_dining);
        // Child counts stand for "the data arrived": 2 category rows, then 3 cards in the first
        // row's carousel, then 3 dish rows.
        Harness.waitFor("the categories", () -> categories.getChildCount() == 2);
        RecyclerView carousel = categories.getChildAt(0).findViewById(R.id.recycler_dining_details);
        Harness.waitFor("the carousel", () -> carousel.getChildCount() == 3);
        // Robolectric only records the started intent, so the details screen is launched by hand
        // from it on the next line.
        carousel.getChildAt(1).performClick();
        HotelDiningDetailsActivity details = Harness.launch(HotelDiningDetailsActivity.class, HotelDiningActivityTest.nextStarted(dining, HotelDiningDetailsActivity.class));
        RecyclerView dishes = details.findViewById(R.id.recycler_dining_details);
        Harness.waitFor("the dishes", () -> dishes.getChildCount() == 3);
        return details;
    }

    private static void quickAdd(HotelDiningDetailsActivity details, int row) {
        RecyclerView dishes = details.findViewById(R.id.recycler_dining_details);
        // A long press on a dish image adds one unit straight to the cart, without opening the
        // dish; the tv_qty count checked by the test reflects it.
        dishes.getChildAt(row).findViewById(R.id.img_request_item).performLongClick();
    }

    private static CartSummaryActivity openCart(Activity from, int cartButton) {
        from.findViewById(cartButton).performClick();
        // The cart is started for a result; the RESULT_OK it sets is checked later through the
        // cart's shadow.
        Intent cart = shadowOf(from).getNextStartedActivityForResult().intent;
        return Harness.launch(CartSummaryActivity.class, cart);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Confirms the order in the dialog and acknowledges the thank-you. */
    static void confirmAndAcknowledge(Activity cart) {
        cart.findViewById(R.id.btn_confirm).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming opens a second MaterialDialog; the wait holds until a different dialog is the
        // latest, is showing and is titled "Thank you", so the button pressed next belongs to it.
        Harness.waitFor("the thank-you", () -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing() && ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString().equals("Thank you"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void theInRoomOrderShowsItsBreakdownAndReachesTheHotel() {
        HotelDiningDetailsActivity details = openBreakfastDishes();
        // Two presses on row 0 and one on row 1 give 3 units on two lines, which the totals below
        // price as 2 x 220 and 1 x 150.
        quickAdd(details, 0);
        quickAdd(details, 0);
        quickAdd(details, 1);
        assertEquals("3", text(details, R.id.tv_qty));

        CartSummaryActivity cart = openCart(details, R.id.frame_cart);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        Harness.waitFor("the cart rows", () -> rows.getChildCount() == 2);
        // 2 x 220 + 150 = 590; service 10% = 59; VAT 7% of 649 = 45.43
        assertEquals("590.00", text(cart, R.id.tv_sub_total));
        assertEquals("59.00", text(cart, R.id.tv_total_service_charge));
        assertEquals("45.43", text(cart, R.id.tv_vat));
        assertEquals("฿694.43", text(cart, R.id.tv_price));

        // Row order is not assumed: row 0 is used if it is named Thai Rice Soup, otherwise row 1.
        View soup = rows.getChildAt(0).findViewById(R.id.tv_name) != null && text(rows.getChildAt(0), R.id.tv_name).equals("Thai Rice Soup") ? rows.getChildAt(0) : rows.getChildAt(1);
        // One more soup makes 2 x 150; the total and the item count update on the open cart
        // without reopening it.
        soup.findViewById(R.id.img_plus).performClick();
        // 2 x 220 + 2 x 150 = 740; service 74; VAT 7% of 814 = 56.98
        assertEquals("฿870.98", text(cart, R.id.tv_price));
        assertEquals("4", text(cart, R.id.tv_items));

        confirmAndAcknowledge(cart);

        // The order body comes from the first createOrder request; items has one entry per cart
        // line, not per unit, so it holds 2.
        JsonObject order = JsonParser.parseString(backend.requests().stream().filter(r -> "createOrder".equals(r.endpoint)).findFirst().get().body).getAsJsonObject();
        assertEquals(13, order.get("item_id").getAsInt());
        assertEquals(3, order.get("group_id").getAsInt());
        assertEquals("9101", order.get("guest_id").getAsString());
        assertEquals(2, order.getAsJsonArray("items").size());
        // After the order the cart returns RESULT_OK and finishes, and both the cart preferences
        // and the stored quantity are left empty.
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
        assertTrue(cart.isFinishing());
        assertEquals(0, HandigoPrefs.getCartPreferences(app).getAll().size());
        assertEquals(0, HandigoPrefs.getCartDataQty(app));
        // The backend's store lists the new order first under getBookingAndOrders, with the
        // section name as menu_name.
        JsonObject listed = backend.store().getAsJsonArray("getBookingAndOrders").get(0).getAsJsonObject();
        assertEquals("In-Room Dining", listed.get("menu_name").getAsString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptyCartOffersTheWayBackToTheMenu() {
        HotelDiningDetailsActivity details = openBreakfastDishes();

        CartSummaryActivity cart = openCart(details, R.id.frame_cart);

        // With nothing added, the empty frame is shown in place of the data frame.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.frame_empty).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.frame_data).getVisibility());
        Button back = cart.findViewById(R.id.btn_go_list);
        assertEquals("Back to the menu", back.getText().toString());
        // Going back still returns RESULT_OK, and no createOrder request is ever made.
        back.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
        assertTrue(backend.requests().stream().noneMatch(r -> "createOrder".equals(r.endpoint)));
    }

    @Test
    public void theLastUnitOfARowCannotGoBelowOneButTheRowCanBeDeleted() {
        HotelDiningDetailsActivity details = openBreakfastDishes();
        quickAdd(details, 1);
        CartSummaryActivity cart = openCart(details, R.id.frame_cart);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        Harness.waitFor("the cart row", () -> rows.getChildCount() == 1);

        // Minus on a single unit leaves the quantity at 1; only delete removes the row, which
        // empties the cart and zeroes the stored quantity.
        rows.getChildAt(0).findViewById(R.id.img_minus).performClick();
        assertEquals("1", text(rows.getChildAt(0), R.id.tv_quantity));
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();

        assertEquals(View.VISIBLE, cart.findViewById(R.id.frame_empty).getVisibility());
        assertEquals(0, HandigoPrefs.getCartDataQty(app));
    }
    /** Price rule: a cart of free items shows "Free" and no subtotal, service charge or VAT rows. */
    @Test
    public void aCartOfFreeItemsHasNoPriceBreakdown() {
        // Section 15 opens the request-item grid, a different screen whose cart button has its own
        // id.
        HotelRequestItemActivity items = Harness.launch(HotelRequestItemActivity.class, HotelSession.section(app, HotelRequestItemActivity.class, "15", "Request Items"));
        RecyclerView grid = items.findViewById(R.id.recycler_request_item);
        Harness.waitFor("the items", () -> grid.getChildCount() == 4);
        grid.getChildAt(0).performLongClick(); // the extra pillow, free
        grid.getChildAt(1).performLongClick(); // the bathrobe, free

        CartSummaryActivity cart = openCart(items, R.id.request_item_cart);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        Harness.waitFor("the cart rows", () -> rows.getChildCount() == 2);

        // When every item is free the price text is "Free" but INVISIBLE, keeping its space, while
        // the subtotal, service and VAT rows are GONE; the item count still reads 2.
        assertEquals("Free", text(cart, R.id.tv_price));
        assertEquals(View.INVISIBLE, cart.findViewById(R.id.tv_price).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.frame_sub_total).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.frame_service_charge).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.frame_vat).getVisibility());
        assertEquals("2", text(cart, R.id.tv_items));
    }
}
