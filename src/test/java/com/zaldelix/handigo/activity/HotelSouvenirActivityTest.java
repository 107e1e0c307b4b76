/*
 * Buys from the souvenir shop, section 17, and sends the cart as one createOrder. The shop runs
 * under an ActivityController instead of a plain launch, so the test can stop it while the detail
 * screen is in front and then restart and resume it; after that restart, the quantity badge shows
 * the detail's 3. The search box filters the grid, the detail caps the quantity at 3, and
 * long-clicks either quick-add one unit or raise an out-of-stock toast. The cart totals and the
 * recorded order are checked at the end.
 */
package com.zaldelix.handigo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.HandigoPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/**
 * Buying souvenirs: search, a souvenir's detail with its quantity limit, a quick add from the
 * grid, an out-of-stock souvenir refused, then the souvenir cart sent as an order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelSouvenirActivityTest {

    private BackendStandIn backend;
    private Application app;

    /**
     * The session carries the hotel currency that the cart prints.
     */
    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HotelSession.logIn(app, backend);
    }

    /**
     * Like the request test's row lookup, it scans only the laid-out children and returns the
     * matching ViewHolder, whose itemView the test then clicks.
     */
    private static RecyclerView.ViewHolder tile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_name_request)).getText().toString().equals(name)) return grid.getChildViewHolder(child);
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void souvenirsGoIntoTheCartAndAreOrdered() {
        // setup() runs create through resume, and visible() attaches the window so the grid can
        // lay out its tiles.
        ActivityController<HotelSouvenirActivity> controller = Robolectric.buildActivity(HotelSouvenirActivity.class,
                HotelSession.section(app, HotelSouvenirActivity.class, "17", "Souvenir Shop")).setup().visible();
        HotelSouvenirActivity shop = controller.get();
        RecyclerView grid = shop.findViewById(R.id.recycler_souvenir);
        Harness.waitFor("the souvenirs", () -> grid.getChildCount() == 4);
        assertEquals("Souvenir Shop", ((TextView) shop.findViewById(R.id.title_souvenir)).getText().toString());

        SearchView search = shop.findViewById(R.id.search_souvenir);
        // An upper-case query still finds the scarf, so the filter ignores case.
        search.setQuery("SILK", false);
        Harness.waitFor("the search result", () -> grid.getChildCount() == 1);
        tile(grid, "Thai Silk Scarf").itemView.performClick();
        // The detail is started for a result; its intent is launched below as a separate activity.
        Intent detailIntent = shadowOf(shop).getNextStartedActivityForResult().intent;
        // Pauses and stops the shop, as if the detail covered it.
        controller.pause().stop();

        HotelSouvenirDetailActivity detail = Harness.launch(HotelSouvenirDetailActivity.class, detailIntent);
        // Four taps against the limit of 3 check that the extra tap is ignored.
        for (int i = 0; i < 4; i++) detail.findViewById(R.id.img_plus).performClick(); // the limit is 3
        assertEquals("3", ((TextView) detail.findViewById(R.id.item_quantity)).getText().toString());
        // 3 x 890.00 = 2,670.00 for the chosen quantity.
        assertEquals("2,670.00", ((TextView) detail.findViewById(R.id.item_price)).getText().toString());
        detail.findViewById(R.id.btn_add_cart).performClick();

        // Restarting and resuming lets the shop show the updated cart count.
        controller.restart().start().resume();
        assertEquals("3", ((TextView) shop.findViewById(R.id.tv_qty)).getText().toString());
        // Clearing the query brings back all four tiles.
        search.setQuery("", false);
        Harness.waitFor("all souvenirs", () -> grid.getChildCount() == 4);
        tile(grid, "Riverside Tote Bag").itemView.performLongClick();
        assertEquals("Out of stock", ShadowToast.getTextOfLatestToast());
        tile(grid, "Elephant Keyring").itemView.performLongClick();
        // The keyring adds one to the scarves' 3, and the tote added nothing.
        assertEquals("4", ((TextView) shop.findViewById(R.id.tv_qty)).getText().toString());

        shop.findViewById(R.id.souvenir_item_cart).performClick();
        CartSummaryActivity cart = Harness.launch(CartSummaryActivity.class, shadowOf(shop).getNextStartedActivityForResult().intent);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        // Two rows: the scarves and the keyring.
        Harness.waitFor("the cart rows", () -> rows.getChildCount() == 2);
        // 3 x 890 + 150 = 2,820; no service charge; VAT 7% = 197.40
        assertEquals(View.GONE, cart.findViewById(R.id.frame_service_charge).getVisibility());
        assertEquals("197.40", ((TextView) cart.findViewById(R.id.tv_vat)).getText().toString());
        // 2,820 + 197.40 = 3,017.40, with the sign straight before the amount.
        assertEquals("฿3,017.40", ((TextView) cart.findViewById(R.id.tv_price)).getText().toString());

        CartSummaryActivityTest.confirmAndAcknowledge(cart);

        JsonObject order = JsonParser.parseString(backend.requests().stream().filter(r -> "createOrder".equals(r.endpoint)).findFirst().get().body).getAsJsonObject();
        assertEquals(17, order.get("item_id").getAsInt());
        assertEquals(7, order.get("group_id").getAsInt());
        // The two lines may come in either order, so only the sum of their quantities is checked:
        // 3 scarves + 1 keyring.
        assertEquals(4, order.getAsJsonArray("items").get(0).getAsJsonObject().get("qty").getAsInt()
                + order.getAsJsonArray("items").get(1).getAsJsonObject().get("qty").getAsInt());
        // Placing the order resets the cart count.
        assertEquals(0, HandigoPrefs.getCartDataQty(app));
        // The new order is first in the stub's bookings-and-orders list.
        assertEquals("Souvenir Shop", backend.store().getAsJsonArray("getBookingAndOrders").get(0).getAsJsonObject().get("menu_name").getAsString());
    }
}
