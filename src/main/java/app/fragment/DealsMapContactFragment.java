/*
 * Shows the contact tab of a deal: opening hours, phone, email, address, a Navigo button and an
 * embedded map. onCreate unwraps the tab data from the arguments, and initViews fills the text
 * views, caches the coordinates and address, and asks for the map asynchronously. onMapReady then
 * places a marker and keeps the outer scroll view from taking touches on the map. onClick routes
 * taps to navigation, email or dialing. The marker title is read from the host activity's intent
 * rather than from the tab data, so that activity must carry the DEALS_MAP extra.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.handigo.lavela.R;
import com.module.model.DealsMap;
import com.zaldelix.handigo.configuration.CustomMap;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.PreferenceKey;

import org.parceler.Parcels;

public class DealsMapContactFragment extends ChatCallFragment implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Argument key written by newInstance and read back by onCreate; the two must match.
     */
    private static String dataKey = "KEY_DATA";
    private DealsMap.Content.TabMenu tabMenu;
    /**
     * Set in initViews and read by onClick for the Navigo launch; both are 0.0 when the content
     * has no coordinates.
     */
    private double latitude;
    private double longitude;
    private String address;

    /**
     * The child fragment is cast to SupportMapFragment here and to CustomMap in onMapReady, so the
     * layout's map fragment must satisfy both; getMapAsync calls onMapReady later, not inline.
     */
    private void initMap() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_deals_map_contact)).getMapAsync(this);
    }

    /**
     * The Parcelable is stored under dataKey and onCreate reads it back with Parcels.unwrap, so it must
     * be a Parceler-wrapped TabMenu.
     */
    public static DealsMapContactFragment newInstance(Parcelable data) {
        DealsMapContactFragment fragment = new DealsMapContactFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dataKey, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only filled when the fragment is built through newInstance; initViews
        // and onMapReady dereference tabMenu, so this must run first.
        tabMenu = Parcels.unwrap(getArguments().getParcelable(dataKey));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_map_detail_contact_fragment, container, false);
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        // The map is requested before the text is filled, but its callback is asynchronous, so
        // onMapReady may run after the rest of initViews.
        initMap();

        ((TextView) findView(R.id.tv_time)).setText(tabMenu.getContent().getOpenHours());
        TextView tvPhone = (TextView) findView(R.id.tv_tel);
        tvPhone.setText(tabMenu.getContent().getPhone());
        tvPhone.setOnClickListener(this);
        TextView tvEmail = (TextView) findView(R.id.tv_email);
        tvEmail.setText(tabMenu.getContent().getEmail());
        tvEmail.setOnClickListener(this);
        ((TextView) findView(R.id.tv_address)).setText(tabMenu.getContent().getAddress());

        // Visibility follows the tab's flag, while the click listener is attached either way.
        HandigoTools.setButtonVisible((Button) findView(R.id.btn_navigo), tabMenu.getDisplayButtonNavigo());
        ((Button) findView(R.id.btn_navigo)).setOnClickListener(this);

        // Unboxes the Double with a 0.0 fallback, so a missing coordinate reaches the Navigo call
        // as 0.0 instead of throwing on unboxing; the address falls back to an empty string the
        // same way.
        latitude = tabMenu.getContent().getLatitude() != null ? tabMenu.getContent().getLatitude() : 0.0;
        longitude = tabMenu.getContent().getLongitude() != null ? tabMenu.getContent().getLongitude() : 0.0;
        address = tabMenu.getContent().getAddress() != null ? tabMenu.getContent().getAddress() : "";

        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getContext()), getContext());
        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_email), HandigoPrefs.getColorPrimary(getContext()));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The marker title comes from the activity's intent extras, which throws if the activity
        // was started without extras.
        DealsMap.Content dealsMap = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(PreferenceKey.DEALS_MAP.getValue()));

        // A marker is only added when both coordinates exist; the camera then jumps to them at
        // zoom 12, otherwise the map keeps its default view.
        if (tabMenu.getContent().getLatitude() != null && tabMenu.getContent().getLongitude() != null) {
            //marker
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude()))
                    .title(dealsMap.getName()));
            // Zoom in the maps
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude()), 12));
        }

        ((CustomMap) getChildFragmentManager().findFragmentById(R.id.map_deals_map_contact)).setTouchListener(new CustomMap.TouchListener() {
            @Override
            public void onTouch() {
                NestedScrollView mainScrollView = (NestedScrollView) findView(R.id.main_scrollview);
                // Stops the NestedScrollView from intercepting the gesture, so a drag on the map
                // pans the map instead of scrolling the page.
                mainScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_navigo:
                // Any exception from the launch is printed and swallowed, so a failed launch does
                // not crash the tap.
                try {
                    HandigoTools.launchNavigoWithLocation(getActivity(), HandigoTools.getNavigoPackage(), address, latitude, longitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_email:
                // The address is read back from the TextView, so it is whatever initViews
                // displayed.
                HandigoTools.sendEmail(getContext(), ((TextView) findView(R.id.tv_email)).getText().toString());
                break;
            case R.id.tv_tel:
                // The displayed number is trimmed before it is handed to dialPhone from
                // ChatCallFragment.
                dialPhone(((TextView) findView(R.id.tv_tel)).getText().toString().trim());
                break;
        }

    }
}
