/*
 * Shows a hotel's contact tab: phone, email, address, opening hours and website as text, a map
 * marker at the hotel's coordinates, and optional navigation and free call buttons. newInstance
 * stores the wrapped tab in the arguments, onCreate unwraps it into tabMenu, and initViews fills
 * the views, starts the async map load and copies the coordinates and address into fields that
 * onClick later reads. onMapReady runs after that load and places the marker. Every step reads
 * tabMenu, so onCreate must have run first.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.handigo.lavela.R;
import com.module.model.NotificationDetail;
import com.zaldelix.handigo.configuration.CustomMap;
import com.zaldelix.handigo.utils.ChatCallFragment;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;
import com.zaldelix.handigo.utils.LoginMode;

import org.parceler.Parcels;

public class HotelContactFragment2 extends ChatCallFragment implements OnMapReadyCallback, View.OnClickListener {


    /**
     * Unwrapped once in onCreate; each view, map and click step reads its getContent().
     */
    private NotificationDetail.TabMenu tabMenu;
    /**
     * Copied in initViews with 0.0 when the content has no latitude, so the navigation launch
     * always gets a number.
     */
    private double latitude;
    private double longitude;
    /**
     * Empty string when the content has no address.
     */
    private String address;


    /**
     * Looks up the child map fragment by R.id.map_hotel and registers this fragment, so onMapReady
     * is called once the map is ready.
     */
    private void initMap() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_hotel)).getMapAsync(this);
    }

    /**
     * The parcelable must be a Parceler wrap of a TabMenu, because onCreate reads it back with
     * Parcels.unwrap under the same key.
     */
    public static HotelContactFragment2 newInstance(Parcelable parcelable) {
        HotelContactFragment2 fragment = new HotelContactFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtraKey.KEY_PASS_DATA.getValue(), parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabMenu = Parcels.unwrap(getArguments().getParcelable(ExtraKey.KEY_PASS_DATA.getValue()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_contact_fragment, container, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Marker and camera are set only when both coordinates are present; otherwise the map
        // keeps its default view. The marker is titled with the tab name, and the camera is moved
        // to zoom 12.
        if (tabMenu.getContent().getLatitude() != null && tabMenu.getContent().getLongitude() != null) {
            googleMap.addMarker(new MarkerOptions().position(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude())).title(tabMenu.getName()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tabMenu.getContent().getLatitude(), tabMenu.getContent().getLongitude()), 12));
        }


        // Keeps the scroll view from taking over touches on the map
        ((CustomMap) getChildFragmentManager().findFragmentById(R.id.map_hotel)).setTouchListener(new CustomMap.TouchListener() {
            // Android clears the disallow-intercept flag at the start of each gesture, so it is
            // sent again on every touch of the map.
            @Override
            public void onTouch() {
                ((NestedScrollView) findView(R.id.main_scrollview)).requestDisallowInterceptTouchEvent(true);
            }
        });

    }


    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Only starts the async load; the marker appears later in onMapReady.
        initMap();
        // Primary theme color goes to the free call button and the three link texts, secondary to
        // the navigation button.
        HandigoTools.applyThemeColor(findView(R.id.btn_free_call), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.applyThemeColor(findView(R.id.btn_navigo), HandigoPrefs.getColorSecondary(getContext()), getContext());

        HandigoTools.setTextColor2(findView(R.id.tv_tel), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_email), HandigoPrefs.getColorPrimary(getContext()));
        HandigoTools.setTextColor2(findView(R.id.tv_website), HandigoPrefs.getColorPrimary(getContext()));

        // Phone and email texts are clickable, and onClick reads the displayed text back, so
        // whatever trimOrDash returns is what gets dialled or mailed.
        TextView textView = (TextView) findView(R.id.tv_tel);
        textView.setText(HandigoTools.trimOrDash(tabMenu.getContent().getPhone()));
        textView.setOnClickListener(this);
        TextView textView2 = (TextView) findView(R.id.tv_email);
        textView2.setText(HandigoTools.trimOrDash(tabMenu.getContent().getEmail()));
        textView2.setOnClickListener(this);
        textView = (TextView) findView(R.id.tv_address);
        textView.setText(HandigoTools.trimOrDash(tabMenu.getContent().getAddress()));

        findView(R.id.frame_hours).setVisibility(View.VISIBLE);
        textView = (TextView) findView(R.id.tv_open_hours);
        textView.setText(HandigoTools.trimOrDash(tabMenu.getContent().getOpenHours()));

        textView = (TextView) findView(R.id.tv_website);
        textView.setOnClickListener(this);

        // A null or empty website hides the whole website frame; otherwise its displayed text is
        // the URL onClick opens.
        if (tabMenu.getContent().getWebsite() != null && !tabMenu.getContent().getWebsite().equals("")) {
            textView.setText(HandigoTools.trimOrDash(tabMenu.getContent().getWebsite()));
        } else {
            findView(R.id.frame_website).setVisibility(View.GONE);
        }


        // The button is made visible and gets its listener only when the flag is non-null;
        // setButtonVisible then applies the flag's value.
        if (tabMenu.getDisplayButtonNavigo() != null) {
            findView(R.id.btn_navigo).setVisibility(View.VISIBLE);
            HandigoTools.setButtonVisible((Button) findView(R.id.btn_navigo), tabMenu.getDisplayButtonNavigo());
            findView(R.id.btn_navigo).setOnClickListener(this);
        }

        if (tabMenu.getDisplayButtonFreecall() != null) {
            findView(R.id.btn_free_call).setVisibility(View.VISIBLE);
            HandigoTools.setButtonVisible((Button) findView(R.id.btn_free_call), tabMenu.getDisplayButtonFreecall());
            findView(R.id.btn_free_call).setOnClickListener(this);
        }

        // New LinearLayout params replace the ones from the layout file, keeping full width and
        // wrapped height and adding only a top margin of app_padding_content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.app_padding_content), 0, 0);
        findView(R.id.frame_tel).setLayoutParams(layoutParams);

        // Must stay after the free call block above, which may have just made the button visible;
        // guests never see it.
        if (HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())) {
            findView(R.id.btn_free_call).setVisibility(View.GONE);
        }

        // Stored for onClick, which reads these fields rather than tabMenu.
        latitude = tabMenu.getContent().getLatitude() != null ? tabMenu.getContent().getLatitude() : 0.0;
        longitude = tabMenu.getContent().getLongitude() != null ? tabMenu.getContent().getLongitude() : 0.0;
        address = tabMenu.getContent().getAddress() != null ? tabMenu.getContent().getAddress() : "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_navigo:
                try {
                    // A NullPointerException from the launch is only printed, so the tap then has
                    // no visible effect.
                    HandigoTools.launchNavigoWithLocation(getActivity(), HandigoTools.getNavigoPackage(), address, latitude, longitude);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_free_call:
                // Same section key and argument as the free call button in HotelInfoFragment2.
                requestCall(HotelSection.KEY_INFO.getValue(), "0");
                break;

            case R.id.tv_tel:
                // Dials the trimmed text currently shown in tv_tel.
                dialPhone(((TextView) findView(R.id.tv_tel)).getText().toString().trim());
                break;

            case R.id.tv_email:
                HandigoTools.sendEmail(getContext(), ((TextView) findView(R.id.tv_email)).getText().toString());
                break;

            case R.id.tv_website:
                HandigoTools.openUrl(getContext(), ((TextView) findView(R.id.tv_website)).getText().toString());
                break;
        }
    }

}
