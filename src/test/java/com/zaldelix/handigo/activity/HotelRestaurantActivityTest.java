/*
 * Opens restaurant section 12 as the hotel home would and walks its two tabs against the stub
 * backend. On the info tab, the request button first sends the guest to LoginActivity for a
 * result. Feeding RESULT_OK back ends in a toast saying no staff member can take the call, because
 * the only staff entry lists menu 11 and not 12. The menu tab then opens the second dish, whose id
 * 1202 travels in the intent and is sent as menu_id to the detail endpoint.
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

import com.google.android.material.tabs.TabLayout;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo_module.sinch.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.fragment.HotelRestaurantInfoFragment;
import app.fragment.RestaurantMenuFragment;
import stub.backend.BackendStandIn;

/**
 * A restaurant: the info tab (with a free call no staff member can take), the menu tab and a
 * dish's detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelRestaurantActivityTest {

    private BackendStandIn backend;
    private Application app;

    /**
     * Starts the backend before logging in, because the session reads the hotel currency from its
     * store.
     */
    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HotelSession.logIn(app, backend);
    }

    @Test
    public void infoMenuAndADishOfTheRestaurant() {
        // One staff entry with chat and free call enabled, tied only to menu 11, while the
        // restaurant launched below is menu 12.
        HotelInformationActivityTest.staffOnCall(app, "[{\"ref_code\":\"ADM-FRONT\",\"is_chat_enable\":true,\"is_freecall_enable\":true,\"menu_facil\":[{\"menu_id\":11}]}]");
        HandigoPrefs.saveMenuBookItem(app, "12");
        HotelRestaurantActivity restaurant = Harness.launch(HotelRestaurantActivity.class, HotelSession.section(app, HotelRestaurantActivity.class, "12", "Riverside Grill"));
        TabLayout tabs = restaurant.findViewById(R.id.view_tab_layout);
        // The tabs come from the backend, so the test waits until both exist.
        Harness.waitFor("the tabs", () -> tabs.getTabCount() == 2);

        // Finds the info fragment's view through the information test's helper.
        View info = HotelInformationActivityTest.page(restaurant, HotelRestaurantInfoFragment.class);
        assertEquals("Riverside Grill", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("17:30 - 23:00", ((TextView) info.findViewById(R.id.tv_time)).getText().toString());
        info.findViewById(R.id.btn_request).performClick();
        // The call first asks for a sign-in, which is started for a result.
        Intent signIn = shadowOf(restaurant).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        // Delivers a successful sign-in back to the restaurant so its request flow carries on to
        // the staff check.
        shadowOf(restaurant).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertEquals("No staff member can take a call right now.", ShadowToast.getTextOfLatestToast()); // only the front desk is on call

        tabs.getTabAt(1).select();
        RecyclerView dishes = HotelInformationActivityTest.page(restaurant, RestaurantMenuFragment.class).findViewById(R.id.hotel_res_menu_recyclerView);
        // Waits until the three dish rows are laid out before reading the second one.
        Harness.waitFor("the dishes", () -> dishes.getChildCount() == 3);
        assertEquals("Wagyu Striploin", ((TextView) dishes.getChildAt(1).findViewById(R.id.tv_head)).getText().toString());
        dishes.getChildAt(1).performClick();
        Intent dishIntent = HotelDiningActivityTest.nextStarted(restaurant, HotelRestaurantMenuDetailActivity.class);
        // The dish is passed as its id in a string extra.
        assertEquals("1202", dishIntent.getStringExtra(ExtraKey.KEY_DATA_HOTEL_RESTAURANT_DETAILS.getValue()));

        HotelRestaurantMenuDetailActivity dish = Harness.launch(HotelRestaurantMenuDetailActivity.class, dishIntent);
        // The detail loads asynchronously, and an empty name means it has not arrived yet.
        Harness.waitFor("the dish", () -> ((TextView) dish.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("Wagyu Striploin", ((TextView) dish.findViewById(R.id.tv_name)).getText().toString());
        // The dish shows the new badge and hides the best-seller badge.
        assertEquals(View.VISIBLE, dish.findViewById(R.id.iv_product_new).getVisibility());
        assertEquals(View.GONE, dish.findViewById(R.id.iv_product_best).getVisibility());
        assertEquals("1202", backend.requests().stream().filter(r -> "getHotelRestaurantMenuDetail".equals(r.endpoint)).findFirst().get().query.get("menu_id"));
        // The restaurant itself was fetched with its own menu id 12.
        assertTrue(backend.requests().stream().anyMatch(r -> "getHotelRestaurant".equals(r.endpoint) && "12".equals(r.query.get("menu_id"))));
    }
}
