/*
 * Shows nearby deals as pins on a Google map, refreshed from the user's location. A
 * GoogleApiClient built in onCreate is connected in onStart and disconnected in onStop. Once it
 * connects, fine or coarse location permission is checked (and requested if missing) before fused
 * location updates start. Each location fix sends a request to the nearby-deals endpoint, and the
 * result is drawn as markers tagged with their deal content; a result that arrives before the map
 * is ready is parked in pendingDeals and drawn in onMapReady. Tapping a marker highlights its pin
 * and fills a deal card, and tapping the card opens the detail activity with that content.
 */
package com.zaldelix.handigo.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.handigo.lavela.R;
import com.module.model.DealsMap;
import com.zaldelix.handigo.activity.DealsMapDetailActivity;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.PreferenceKey;

import app.sheet.ImageLoader;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.parceler.Parcels;

import api.ApiResponse;
import retrofit2.Call;
import api.ApiCallback;
import base.BaseFragment2;

public class DealsMapFragment extends BaseFragment2 implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener {
    /**
     * Null until onMapReady runs. addDealMarkers is only called once it is set.
     */
    private GoogleMap map;
    /**
     * Marker currently shown with its active pin, so the next tap can restore its normal pin. Null
     * before the first tap.
     */
    private com.google.android.gms.maps.model.Marker selectedMarker;
    /**
     * Content of the tapped marker, passed to the detail screen when the card is tapped.
     */
    private DealsMap.Content selectedContent;

    /**
     * Pin type values compared against each content's getPinType(). Any value other than
     * restaurant or deals, including hotel, gets the hotel pin.
     */
    private static String pinTypeHotel = "hotel", pinTypeRestaurant = "restaurant", pinTypeDeals = "deals";

    GoogleApiClient googleApiClient;

    LocationRequest locationRequest;
    Location currentLocation;
    /** Nearby deals that came back before the map was ready. */
    private DealsMap pendingDeals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize google api client
        createLocationRequest();
        // The fragment receives both connection callbacks, and onConnected starts the location
        // updates.
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deals_map_fragment, parent, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            // Connecting here pairs with the disconnect in onStop, so location updates are
            // requested again, through onConnected, each time the fragment starts.
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void initViews() {
        HandigoTools.applyThemeColor(findView(R.id.iv_arrow), HandigoPrefs.getColorPrimary(getContext()), getContext());

        // The map loads asynchronously, and onMapReady is called later.
        initMap();

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deal_card:
                Intent intent = new Intent(getActivity(), DealsMapDetailActivity.class);
                // The detail screen unwraps this under the same DEALS_MAP key. selectedContent is
                // set only by onMarkerClick, which is also what makes the card visible and
                // clickable.
                intent.putExtra(PreferenceKey.DEALS_MAP.getValue(), Parcels.wrap(selectedContent));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;
        }
    }

    private void addDealMarkers(DealsMap deals) {
        // Returns when there is nothing to draw, leaving the map as the caller left it (onSuccess
        // has already cleared it).
        if(deals == null || deals.getContent() == null || deals.getContent().size() == 0) return;

        for (int i = 0; i < deals.getContent().size(); i++) {
            String pinType = deals.getContent().get(i).getPinType();
            // The pin defaults to the hotel pin. For example, "restaurant" gives restaurant_pin,
            // "deals" gives deal_pin, and "hotel" or any other value keeps hotel_pin.
            int pin = R.drawable.hotel_pin;

            if(!pinType.equals(pinTypeHotel)){
                if(pinType.equals(pinTypeRestaurant)){
                    pin = R.drawable.restaurant_pin;
                }else if(pinType.equals(pinTypeDeals)){
                    pin = R.drawable.deal_pin;
                }
            }

            // Coordinates come only from tab-menu entries of content type "contact" that have both
            // latitude and longitude set. A content with several such entries gets one marker per
            // entry; one with none gets no marker.
            for(int j = 0; j < deals.getContent().get(i).getTabMenu().size(); j++) {
                if (deals.getContent().get(i).getTabMenu().get(j).getContentType().equals("contact")) {
                    if (deals.getContent().get(i).getTabMenu().get(j).getContent().getLatitude() != null &&
                            deals.getContent().get(i).getTabMenu().get(j).getContent().getLongitude() != null) {
                        Double latitude = deals.getContent().get(i).getTabMenu().get(j).getContent().getLatitude();
                        Double longitude = deals.getContent().get(i).getTabMenu().get(j).getContent().getLongitude();

                        // The tag carries the whole content, so onMarkerClick can fill the card
                        // and pick the pin from it.
                        map.addMarker(new MarkerOptions()
                                .position(new LatLng(latitude, longitude))
                                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(pin))
                        ).setTag(deals.getContent().get(i));

                        Log.d("pinMarker","PinType" +i+ ": " + pinType+" lat: " + latitude + "  long: " + longitude);

                        // The camera follows only the first content item, centring at zoom 12 on
                        // its contact position. If that item has several contact entries, the last
                        // one drawn wins.
                        if (i == 0) {
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12.0F));
                        }
                    }
                }
            }
        }

    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_deals);
        // onMapReady is called back on this fragment once the map has loaded.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(this);
        // Draws the parked result once and then clears it, so the same data is not drawn twice.
        if (pendingDeals != null) {
            addDealMarkers(pendingDeals);
            pendingDeals = null;
        }
    }

    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // Before the new marker is highlighted, the previous one gets its normal pin back, chosen
        // by the same rule as in addDealMarkers.
        if (selectedMarker != null) {
            String pinType = ((DealsMap.Content) selectedMarker.getTag()).getPinType();

            int pin = R.drawable.hotel_pin;

            if(!pinType.equals(pinTypeHotel)){
                if(pinType.equals(pinTypeRestaurant)){
                    pin = R.drawable.restaurant_pin;
                }else if(pinType.equals(pinTypeDeals)){
                    pin = R.drawable.deal_pin;
                }
            }
            selectedMarker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(pin));
        }

        ((FrameLayout) findView(R.id.deal_card)).setVisibility(View.VISIBLE);

        TextView txtName = (TextView) findView(R.id.tv_deals_name);
        TextView txtDescription = (TextView) findView(R.id.tv_deals_detail);
        ImageView ivDeals = (ImageView) findView(R.id.iv_deals);


        findView(R.id.deal_card).setOnClickListener(this);

        // The tag was set in addDealMarkers. The card shows its name, short description and image.
        selectedContent = (DealsMap.Content) marker.getTag();

        txtName.setText(selectedContent.getName());
        txtDescription.setText(selectedContent.getShortDescription());
        ImageLoader.loadImage(getActivity(), selectedContent.getImg(), ivDeals);

        String pinType = selectedContent.getPinType();

        // Active pins follow the same rule: hotel_active_pin unless the type is restaurant or
        // deals.
        int pin = R.drawable.hotel_active_pin;

        if(!pinType.equals(pinTypeHotel)){
            if(pinType.equals(pinTypeRestaurant)){
                pin = R.drawable.restaurant_active_pin;
            }else if(pinType.equals(pinTypeDeals)){
                pin = R.drawable.deal_active_pin;
            }
        }

        marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(pin));
        selectedMarker = marker;
        // Returning false keeps the map's default marker-tap behaviour, which moves the camera to
        // the marker.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Must match the request code used in startLocationUpdates.
        final int RC_LOCATION_PERMISSION = 22;
        switch (requestCode) {
            case RC_LOCATION_PERMISSION:
                // The request asks for fine and then coarse location, so index 0 is fine and index
                // 1 is coarse, and either one granted is enough. For example, {DENIED, GRANTED}
                // still starts updates, while an empty result shows the toast.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    startLocationUpdates();
                } else {
                    Toast.makeText(getActivity(), R.string.label_grant_permission, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //google api client
    @Override
    public void onConnected(Bundle bundle) {
        // Runs on every connect, that is after each onStart. startLocationUpdates checks
        // permission first.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The result often carries no message (Play services missing): a null one crashed the toast.
        Toast.makeText(getActivity(), connectionResult.getErrorMessage() != null ? connectionResult.getErrorMessage() : getString(R.string.deals_map_no_location), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix triggers a fresh request, and createLocationRequest limits fixes to at most one
        // a minute. An error leaves the current markers as they are.
        currentLocation = location;
        // An empty saved hotel id is sent as -200. Any other value goes through Integer.parseInt,
        // so a non-numeric id throws NumberFormatException. 2000 is sent unchanged on every call.
        // A guest has no saved id at all (null): that is sent as -200 too.
        enqueue(getApiService().getDealsMapBySpherical(HandigoPrefs.getHandigoToken(getActivity()),
                TextUtils.isEmpty(HandigoPrefs.getHotelId(getActivity())) ? -200 : Integer.parseInt(HandigoPrefs.getHotelId(getActivity())),
                currentLocation.getLatitude(),
                currentLocation.getLongitude(),
                2000,
                HandigoPrefs.getAppLocaleLanguageId(getActivity())),
                new ApiCallback<ApiResponse<DealsMap>>() {
                    @Override
                    public void onError(int errorCode, String errorContent, String exception) {

                    }

                    @Override
                    public void onSuccess(Call<ApiResponse<DealsMap>> call, ApiResponse<DealsMap> response) {
                        // The map may not be ready yet when the first fix comes in: the deals wait for it.
                        if (map == null) { pendingDeals = response.getData(); return; }
                        // Removes all markers from the previous result before the new one is
                        // drawn.
                        map.clear();
                        addDealMarkers(response.getData());
                    }
                });
    }


    /**
     * Updates come at most every 60000 ms (one minute) at high-accuracy priority, and none arrive
     * unless the device has moved at least 100 metres.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(60000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(100.0F);
    }

    protected void startLocationUpdates() {
        int RC_LOCATION_PERMISSION = 22;
        // Asks for permission only when neither fine nor coarse is held. The answer arrives in
        // onRequestPermissionsResult, which calls back here when one is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, RC_LOCATION_PERMISSION);
            return;
        }
        // The fragment itself is the listener, so fixes are delivered to onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }
}
