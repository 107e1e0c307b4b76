/*
 * Shows a deal tab's contact details (opening hours, phone, email, address) next to a map marker,
 * and turns taps into navigation, email or a phone call. newInstance stores a Parceler-wrapped tab
 * menu in the arguments, and onCreate unwraps it into tabMenu. initViews and onMapReady both read
 * tabMenu, so it must be set before either runs. initViews also copies the coordinates and address
 * into fields that onClick later passes to the navigation launcher, and asks for the map, which
 * arrives in onMapReady.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.handigo.lavela.R;
import com.module.model.DealsListContent;
import com.zaldelix.handigo.configuration.CustomMap;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.PreferenceKey;

import org.parceler.Parcels;

public class DealsContactFragment extends ChatCallFragment implements com.google.android.gms.maps.OnMapReadyCallback, View.OnClickListener {

    /**
     * Copies of the content's coordinates with no nulls, filled in initViews; a missing value
     * becomes 0.0.
     */
    private double latitude, longitude;
    /**
     * Address handed to the navigation launcher; it is an empty string when the content has none.
     */
    private String address;
    private static String KEY_DATA = "KEY_DATA";
    private DealsListContent.Content.TabMenu tabMenu;

    private void initMapFragment() {
        // Looks up the map child fragment declared in this fragment's layout, so the view must
        // already be inflated.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().
                        findFragmentById(R.id.map_deals_contact);
        // The map is delivered asynchronously to onMapReady on this fragment, which adds the
        // marker and the touch handling.
        mapFragment.getMapAsync(this);
    }

    /**
     * tabMenu should be Parceler-wrapped, since onCreate reads it back with Parcels.unwrap under the
     * same KEY_DATA.
     */
    public static DealsContactFragment newInstance(Parcelable tabMenu) {
        DealsContactFragment rf = new DealsContactFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, tabMenu);

        rf.setArguments(args);
        return rf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabMenu = Parcels.unwrap(getArguments().getParcelable(KEY_DATA));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_list_content_detail_contact_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        initMapFragment();

        ((TextView) findView(R.id.tv_time)).setText(tabMenu.getContent().getOpenHours());

        TextView tvTel = ((TextView) findView(R.id.tv_tel));
        tvTel.setText(tabMenu.getContent().getPhone());
        tvTel.setOnClickListener(this);

        TextView tvEmail = ((TextView) findView(R.id.tv_email));
        tvEmail.setText(tabMenu.getContent().getEmail());
        tvEmail.setOnClickListener(this);

        ((TextView) findView(R.id.tv_address)).setText(tabMenu.getContent().getAddress());

        HandigoTools.setButtonVisible((Button) findView(R.id.btn_navigo), tabMenu.getDisplayButtonNavigo());

        ((Button) findView(R.id.btn_navigo)).setOnClickListener(this);

        // Example: a null content latitude with longitude 10.5 gives fields 0.0 and 10.5, whereas
        // onMapReady draws no marker unless both coordinates are non-null.
        latitude = tabMenu.getContent().getLatitude() != null ? tabMenu.getContent().getLatitude() : 0.0;
        longitude = tabMenu.getContent().getLongitude() != null ? tabMenu.getContent().getLongitude() : 0.0;
        address = tabMenu.getContent().getAddress() != null ? tabMenu.getContent().getAddress() : "";

        // The navigation button is tinted with the stored secondary color, and the phone and email
        // text with the primary color.
        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getContext()), getContext());

        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_email), HandigoPrefs.getColorPrimary(getContext()));
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // The marker title comes from the deal in the hosting activity's intent, under the same
        // DEALS_LIST key that DealsListFragment wraps each tapped deal into, so the activity must
        // carry that extra.
        DealsListContent.Content dealsListContent = Parcels.unwrap(getActivity().getIntent().getExtras().getParcelable(PreferenceKey.DEALS_LIST.getValue()));

        if (tabMenu.getContent().getLatitude() != null && tabMenu.getContent().getLongitude() != null) {
            googleMap.addMarker(new MarkerOptions().position(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude())).title(dealsListContent.getName()));

            // Centers the camera on the marker at zoom level 12.
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude()), 12));
        }

        // keeps the scroll view from taking over touches on the map
        // (this layout's map is map_deals_contact: map_hotel is not in it and gave null)
        ((CustomMap) getChildFragmentManager().findFragmentById(R.id.map_deals_contact)).setTouchListener(new CustomMap.TouchListener() {
            @Override
            public void onTouch() {
                ((NestedScrollView) findView(R.id.main_scrollview)).requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_navigo) {
            // Any exception from launching navigation is printed and swallowed, so the tap does
            // not crash the screen.
            try {
                HandigoTools.launchNavigoWithLocation(getActivity(), HandigoTools.getNavigoPackage(), address, latitude, longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_email) {
            // The address is read back from the view text, which initViews set from the tab
            // content.
            HandigoTools.sendEmail(getContext(), ((TextView) findView(R.id.tv_email)).getText().toString());
        } else if (id == R.id.tv_tel) {
            // The number is trimmed of surrounding whitespace before it goes to dialPhone, which
            // comes from ChatCallFragment.
            dialPhone(((TextView) findView(R.id.tv_tel)).getText().toString().trim());
        }
    }
}
