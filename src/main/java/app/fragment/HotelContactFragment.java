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
import com.module.model.HotelInformationV2;
import com.zaldelix.handigo.configuration.CustomMap;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;

import org.parceler.Parcels;

/**
 * Shows a hotel's contact tab: phone, email, address and website, each shown as a dash when blank,
 * plus Navigo and free-call buttons and an embedded map. onCreate unwraps the tab data under
 * KEY_PASS_DATA, and initViews fills the views and caches the coordinates and location name. It
 * also requests the map, whose onMapReady adds a marker and keeps the outer scroll view from
 * stealing map touches. The marker title comes from hotel information stored in preferences, keyed
 * by the menu id in the host activity's intent. onClick routes taps to calling, navigation, email,
 * dialing or the browser.
 */
public class HotelContactFragment extends ChatCallFragment implements OnMapReadyCallback, View.OnClickListener {

    private HotelInformationV2.TabMenu tabMenu;
    private double latitude;
    private double longitude;
    /**
     * Label passed to the Navigo launch. It comes from the content's location name, not the
     * address, and falls back to an empty string.
     */
    private String locationName;

    private void initMap() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_hotel)).getMapAsync(this);
    }

    public static HotelContactFragment newInstance(Parcelable data) {
        HotelContactFragment fragment = new HotelContactFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabMenu = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_contact_fragment, container, false);
    }

    @Override
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns the text unless it is null or exactly empty. For example, null gives "-", "" gives
     * "-", and " " stays " " because whitespace is not treated as blank.
     */
    public String textOrDash(String text) {
        try {
            if (text != null && !text.equals("")) {
                return text;
            } else {
                return "-";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }

    @Override
    protected void initViews() {

        // The map is requested before the views are filled, but onMapReady arrives asynchronously.
        initMap();

        TextView tvPhone = (TextView) findView(R.id.tv_tel);
        tvPhone.setText(textOrDash(tabMenu.getContent().getPhone()));
        tvPhone.setOnClickListener(this);
        TextView tvEmail = (TextView) findView(R.id.tv_email);
        tvEmail.setText(textOrDash(tabMenu.getContent().getEmail()));
        tvEmail.setOnClickListener(this);
        ((TextView) findView(R.id.tv_address)).setText(textOrDash(tabMenu.getContent().getAddress()));
        TextView tvWebsite = (TextView) findView(R.id.tv_website);
        tvWebsite.setText(textOrDash(tabMenu.getContent().getWebsite()));
        tvWebsite.setOnClickListener(this);

        // Each button's visibility follows its own flag in the tab data; the click listeners are
        // attached regardless.
        HandigoTools.setButtonVisible((Button) findView(R.id.btn_navigo), tabMenu.getDisplayButtonNavigo());
        findView(R.id.btn_navigo).setOnClickListener(this);
        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getContext()), getContext());

        findView(R.id.btn_free_call).setOnClickListener(this);
        HandigoTools.setButtonVisible((Button) findView(R.id.btn_free_call), tabMenu.getDisplayButtonFreecall());
        HandigoTools.applyThemeColor(findView(R.id.btn_free_call), HandigoPrefs.getColorPrimary(getContext()), getContext());

        // Missing coordinates unbox to 0.0 instead of throwing, so the Navigo call always gets
        // numbers.
        latitude = tabMenu.getContent().getLatitude() != null ? tabMenu.getContent().getLatitude() : 0.0;
        longitude = tabMenu.getContent().getLongitude() != null ? tabMenu.getContent().getLongitude() : 0.0;
        locationName = tabMenu.getContent().getLocationName() != null ? tabMenu.getContent().getLocationName() : "";

        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_email), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_website), HandigoPrefs.getColorPrimary(getContext()));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Looks up the stored hotel information by the menu id from the activity's intent. The
        // title below needs that record to exist and have at least one tab menu.
        String menuId = getActivity().getIntent().getExtras().getString(ExtraKey.KEY_MENU_ID.getValue());
        HotelInformationV2 listItem = HandigoPrefs.getHotelInformation(getActivity(), menuId);

        // A marker and a zoom-12 camera move happen only when both coordinates are present.
        if (tabMenu.getContent().getLatitude() != null && tabMenu.getContent().getLongitude() != null) {
            //marker
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude()))
                    .title(listItem.getTabMenu().get(0).getContent().getTitle()));
            // Zoom in the maps
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude()), 12));
        }

        ((CustomMap) getChildFragmentManager().findFragmentById(R.id.map_hotel)).setTouchListener(new CustomMap.TouchListener() {
            @Override
            public void onTouch() {
                NestedScrollView mainScrollView = (NestedScrollView) findView(R.id.main_scrollview);
                // Stops the NestedScrollView from intercepting, so drags on the map pan it instead
                // of scrolling the page.
                mainScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_free_call:
                // The free call is requested through ChatCallFragment with the info section key
                // and the menu book item from preferences.
                requestCall(HotelSection.KEY_INFO.getValue(), HandigoPrefs.getMenuBookItem(getActivity()));
                break;
            case R.id.btn_navigo:
                try {
                    HandigoTools.launchNavigoWithLocation(getActivity(), HandigoTools.getNavigoPackage(), locationName, latitude, longitude);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_email:
                HandigoTools.sendEmail(getContext(), ((TextView) findView(R.id.tv_email)).getText().toString());
                break;
            case R.id.tv_tel:
                dialPhone(((TextView) findView(R.id.tv_tel)).getText().toString().trim());
                break;
            case R.id.tv_website:
                // The URL is the website text as displayed in the view.
                HandigoTools.openUrl(getContext(), ((TextView) findView(R.id.tv_website)).getText().toString());
                break;
        }

    }
}
