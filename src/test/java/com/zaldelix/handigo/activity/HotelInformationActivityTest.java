/*
 * Tests the hotel information screen. One test loads a section with a cover carousel, info and
 * contact tabs, then presses free call on the contact tab, answers the call client's sign-in with
 * RESULT_OK and reaches the call screen. The other asks for a section id that yields no tabs.
 * Before the free-call test, the staff on call and the booked menu are stored in HandigoPrefs, and
 * together they decide which staff code the call screen gets.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handigo.lavela.Harness;
import com.handigo.lavela.R;
import com.module.model.FreeCallAdmin;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo_module.sinch.LoginActivity;
import com.zaldelix.handigo_module.sinch.PlaceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.fragment.HotelContactFragment;
import stub.backend.BackendStandIn;

/**
 * Hotel information: the cover, the info tab and the contact tab, whose free-call button goes
 * through the call client's sign-in to the call screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelInformationActivityTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void logIn() {
        backend = Harness.startBackend();
        app = RuntimeEnvironment.getApplication();
        HotelSession.logIn(app, backend);
    }

    /** The staff who take free calls, as the dashboard keeps them from the Firebase admin list. */
    static void staffOnCall(Application app, String json) {
        // Gson needs the anonymous TypeToken subclass to keep the generic List<FreeCallAdmin>
        // type; without it the elements would not be read as FreeCallAdmin.
        List<FreeCallAdmin> admins = new Gson().fromJson(json, new TypeToken<List<FreeCallAdmin>>() { }.getType());
        HandigoPrefs.saveFreeCallAdmin(app, admins);
    }

    /**
     * Returns the view of the first fragment of the given type in the support fragment manager,
     * and throws an AssertionError naming the type if there is none; a fragment without a view
     * yields null.
     */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment f = Harness.fragment(activity.getSupportFragmentManager(), type::isInstance);
        if (f != null) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void infoAndContactTabsAndAFreeCallToTheFrontDesk() {
        // Two staff take calls, each tied to one menu id through menu_facil: 11 and 12.
        staffOnCall(app, "[{\"ref_code\":\"ADM-FRONT\",\"is_chat_enable\":true,\"is_freecall_enable\":true,\"menu_facil\":[{\"menu_id\":11}]},"
                + "{\"ref_code\":\"ADM-GRILL\",\"is_chat_enable\":true,\"is_freecall_enable\":true,\"menu_facil\":[{\"menu_id\":12}]}]");
        // With menu 11 saved as the booked menu, the assertions below expect the call to reach
        // only the staff whose menu_facil holds 11.
        HandigoPrefs.saveMenuBookItem(app, "11");
        HotelInformationActivity info = Harness.launch(HotelInformationActivity.class, HotelSession.section(app, HotelInformationActivity.class, "11", "Hotel Information"));
        TabLayout tabs = info.findViewById(R.id.view_tab_layout);
        Harness.waitFor("the tabs", () -> tabs.getTabCount() == 2);
        assertEquals("Contact", tabs.getTabAt(1).getText().toString());
        // The cover pager holds two images.
        assertEquals(2, ((ViewPager) info.findViewById(R.id.hotel_viewPager_image)).getAdapter().getCount());
        assertEquals("Welcome to Lavela Riverside", ((TextView) info.findViewById(R.id.hotel_head_name)).getText().toString());
        assertEquals("11", backend.requests().stream().filter(r -> "getHotelInformation".equals(r.endpoint)).findFirst().get().query.get("menu_id"));

        tabs.getTabAt(1).select();
        View contact = page(info, HotelContactFragment.class);
        assertEquals("+66 2 000 0000", ((TextView) contact.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("123 Charoen Krung Road, Bang Rak, Bangkok 10500", ((TextView) contact.findViewById(R.id.tv_address)).getText().toString());

        contact.findViewById(R.id.btn_free_call).performClick();
        // Free call first starts the call client's sign-in, for a result.
        Intent signIn = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        // Feeding back RESULT_OK is what makes the activity go on to start the call screen.
        shadowOf(info).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        Intent call = shadowOf(info).getNextStartedActivityForResult().intent;

        assertEquals(PlaceCallActivity.class.getName(), call.getComponent().getClassName());
        // The admins bundle is keyed by index strings; size 1 with "0" as ADM-FRONT shows that the
        // staff member for menu 12 was left out.
        assertEquals("ADM-FRONT", call.getBundleExtra("bundleListAdmin").getString("0"));
        assertEquals(1, call.getBundleExtra("bundleListAdmin").size());
        assertEquals("101", call.getStringExtra("caller_name"));
        // The push to the called staff member is sent without blocking, so it is waited for before
        // its body is checked for the staff code.
        Harness.waitFor("the call push", () -> backend.requests().stream().anyMatch(r -> "pushNotification".equals(r.endpoint)));
        assertTrue(backend.requests().stream().filter(r -> "pushNotification".equals(r.endpoint)).findFirst().get().body.contains("ADM-FRONT"));
    }
    @Test
    public void aSectionTheHotelNoLongerHasShowsNoTabs() {
        HotelInformationActivity info = Harness.launch(HotelInformationActivity.class, HotelSession.section(app, HotelInformationActivity.class, "99", "Old Information"));
        // The progress view going away marks the reply as handled; id 99 must then give no tabs,
        // although its request was still sent.
        Harness.waitFor("the answer", () -> info.findViewById(R.id.progress_data).getVisibility() == View.GONE);

        assertEquals(0, ((TabLayout) info.findViewById(R.id.view_tab_layout)).getTabCount());
        assertTrue(backend.requests().stream().anyMatch(r -> "getHotelInformation".equals(r.endpoint) && "99".equals(r.query.get("menu_id"))));
    }
}
