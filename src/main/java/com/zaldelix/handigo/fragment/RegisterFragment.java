/*
 * Runs the startup and registration flow on a two-page pager, with a splash page at index 0 and a
 * registration page at index 1. initViews builds the pager and checks the network. When the
 * network is up it shows a goodbye dialog if the token-expire flag is set, checks Google Play
 * services and calls routeUser. When the network is down it stops, and networkReceiver repeats
 * those steps once a broadcast reports the network back. routeUser sends guests straight to
 * MainActivity; other users either get a login-photo request or a hotel configuration request that
 * ends in MainActivity. The hasRefCode flag and the latitude and longitude fields are shared by
 * routing and the location callbacks to choose between those two requests.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.VideoStore;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.handigo.lavela.R;
import com.module.model.GoodByeMessage;
import com.module.model.HotelConfiguration;
import com.module.model.PhotoLogin;
import com.zaldelix.handigo.MainApplication;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.utils.AppLanguage;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ConnectivityReceiver;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.PhotoKey;

import app.fragment.SplashFragment;

import api.ApiCallback;

import base.BaseFragment;

import retrofit2.Call;

/**
 * Implements the Play services connection and location callbacks so the fused location client can
 * report back here; every failure callback falls back the same way as a cancelled Play services
 * dialog: hotel configuration when hasRefCode is true, otherwise page 1.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ConnectivityReceiver.NetworkListener {

    /**
     * onResume connects it only when non-null, and onConnected reads the last location through it.
     */
    private GoogleApiClient googleApiClient;
    private ViewPager viewPager;
    /**
     * Passed to requestLocationUpdates in onConnected when no usable last location exists.
     */
    private LocationRequest locationRequest;
    /**
     * Held as float and set from a location fix only when hasRefCode is true; it is sent with the
     * hotel configuration request and stays 0 until such a fix arrives.
     */
    private float latitude = 0;
    private float longitude = 0;
    /**
     * Rebuilt on each successful login-photo response and carried in the PASS_DATA_REGISTER_PHOTO
     * broadcast.
     */
    private Bundle photoBundle;
    /**
     * Starts true and is set false only when initViews finds no network.
     */
    private Boolean networkAvailable = true;
    /**
     * Starts false and is set true by routeUser when a saved ref code exists. When true, location
     * fixes and Play services fallbacks lead to the hotel configuration request; when false, to
     * the login photo or page 1.
     */
    private boolean hasRefCode;
    /**
     * Kept in a field so the hotel configuration callbacks can cancel the timeout before it fires.
     */
    private CountDownTimer countDownTimer;

    /**
     * Registered in onCreate for broadcast_watch_network; the onAvailable extra reads as false
     * when it is absent.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            Boolean available = bundle.getBoolean("onAvailable");
            if (available) {
                // This acts only when initViews found no network at startup and stopped early.
                // It then repeats the startup steps it skipped: the goodbye check, then the Play
                // services check and routing.
                if (!networkAvailable) {
                    networkAvailable = true;
                    if (HandigoPrefs.isCheckTokenExpire(getActivity())) {
                        HandigoPrefs.setCheckTokenExpire(getActivity(), false);
                        showGoodbyeDialog();
                    }
                    if (checkPlayServices(getActivity())) {
                        routeUser();
                    }
                }
            }
        }
    };
    /**
     * Registered for broadcast_on_image_ready; this is how the pager reaches page 1 after a
     * successful login-photo fetch.
     */
    public BroadcastReceiver imageReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showSecondPage();
        }
    };


    /**
     * Returns true only for SUCCESS. For the four listed error statuses it also shows Play
     * services' error dialog, and cancelling that dialog continues the flow. For any other failure
     * status it returns false with no dialog, so the caller does not route and nothing further
     * starts here.
     */
    private boolean checkPlayServices(Activity activity) {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (status == ConnectionResult.SERVICE_MISSING
                    || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                    || status == ConnectionResult.SERVICE_DISABLED
                    || status == ConnectionResult.SERVICE_INVALID) {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, activity, 0);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if(hasRefCode) {
                            //Get hotel config
                            fetchHotelConfiguration();
                        }else {
                            showSecondPage();
                        }
                    }
                });
                dialog.show();
            }
            return false;
        }
        return true;
    }


    /**
     * Resets stored state to a fresh shape: general preferences, ref code set to empty, locale set
     * to English, cart contents and quantities, and the video store.
     */
    private void clearPreferences() {
        HandigoPrefs.clearHandigoPreferences(getActivity());
        HandigoPrefs.saveRefCode(getActivity(), "");
        HandigoPrefs.setAppLocale(getActivity(), AppLanguage.EN.getValue());
        HandigoPrefs.clearCartPreferences(getActivity());
        HandigoPrefs.clearCartQty(getActivity());
        VideoStore.clear(getActivity());
    }


    /**
     * Decides in this order: guest login mode, then whether a ref code is saved, then whether the
     * login mode is hotel. Example: a saved ref code with hotel mode sets hasRefCode and falls
     * through to fetchHotelConfiguration; the same ref code with another non-guest mode fetches
     * the login photo instead.
     */
    private void routeUser() {
        // Guests skip both network requests and go to MainActivity with the location type set to
        // current.
        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.GUEST.getValue())) {
            Log.e("equals", "guestMode");
            HandigoPrefs.saveLocationType(getActivity(), LocationType.CURRENT.getValue());
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            // Finishing the host activity keeps the register screen off the back stack.
            getActivity().finish();
        } else {
            // An empty saved ref code means no registration, so stored state is wiped before
            // either request.
            if (HandigoPrefs.getRefCode(getActivity()).equals("")) {
                Log.e("getRefCode", "no refCode");
                clearPreferences();
                // hasRefCode is set true only in the branch below, so on the first pass from
                // initViews it is false here and the login photo is fetched.
                if (!hasRefCode) {
                    // Excute register using location
                    fetchPhotoByLocation(0 , 0);
                    return;
                } else {
                    // Excute register using ref code
                    HandigoPrefs.saveLocationLat(getActivity(), latitude);
                    HandigoPrefs.saveLocationLong(getActivity(), longitude);
                    Log.e("isCallApi", "isCallApi");
                }
            } else {
                Log.e("getRefCode", "has refCode");
                hasRefCode = true;
                // With a ref code, only hotel login mode needs the hotel configuration; other
                // modes show the login photo.
                if (!HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
                    fetchPhotoByLocation(0, 0);
                    return;
                }
            }
            // Get hotel config
            fetchHotelConfiguration();

        }
    }

    /**
     * Races the request against a 10-second timer. Whichever finishes first opens MainActivity,
     * and the request callbacks cancel the timer so it does not navigate a second time.
     */
    private void fetchHotelConfiguration() {
        // Go to the main screen anyway if the request takes longer than 10 seconds
        countDownTimer = new CountDownTimer(10000, 9000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                goToMainScreen();
            }
        }.start();
        // Sends the token, the float coordinate fields, the hotel id via parseIntOrNull, the
        // locale language id and the room id; Integer.parseInt throws NumberFormatException for a
        // non-numeric room id.
        enqueue(getApiService().getHotelConfiguration(HandigoPrefs.getHandigoToken(getActivity()), latitude, longitude, HandigoTools.parseIntOrNull(HandigoTools.getHotelId2(getActivity())), HandigoPrefs.getAppLocaleLanguageId(getActivity()), Integer.parseInt(HandigoTools.getRoomId2(getActivity()))), new ApiCallback<ApiResponse<HotelConfiguration>>() {
            @Override
            public void onSuccess(Call<ApiResponse<HotelConfiguration>> call, ApiResponse<HotelConfiguration> response) {
                countDownTimer.cancel();
                // The configuration, its two colours and the coordinates are saved before
                // goToMainScreen finishes the activity.
                HandigoPrefs.saveHotelConfiguration(getActivity(), response.getData());
                HandigoPrefs.saveColorPrimary(getActivity(), response.getData().getColorPrimary());
                HandigoPrefs.saveColorSecondary(getActivity(), response.getData().getColorSecondary());
                HandigoPrefs.saveLocationLat(getActivity(), latitude);
                HandigoPrefs.saveLocationLong(getActivity(), longitude);

                goToMainScreen();
            }

            @Override
            public void onError(int code, String message, String messageTh) {
                countDownTimer.cancel();
                goToMainScreen();
            }
        });
    }

    /**
     * The coordinates are narrowed to float for storage, but the request sends only the brand id,
     * so they change the stored location, not which photo is returned.
     */
    private void fetchPhotoByLocation(double vLatitude,double vLongitude) {
        HandigoPrefs.saveLocationLat(getActivity(), (float) vLatitude);
        HandigoPrefs.saveLocationLong(getActivity(), (float) vLongitude);
        Log.d("getPhotoByLatLong","lat:long - "+vLatitude+","+vLongitude);
        enqueue(getApiService().getLoginPhoto(HandigoTools.getBrandId()), new ApiCallback<ApiResponse<PhotoLogin>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PhotoLogin>> call, ApiResponse<PhotoLogin> response) {
                // A missing data object or photo becomes an empty string, so the broadcast always
                // carries the key.
                photoBundle = new Bundle();
                photoBundle.putString(PhotoKey.PHOTO_URL_LOGIN.getValue(),
                        (response.getData() != null
                                && response.getData().getPhoto() != null) ? response.getData().getPhoto() : "");
                // The pager does not move here; page 1 follows when imageReadyReceiver receives
                // broadcast_on_image_ready.
                sendLocalBroadcast(BroadcastAction.PASS_DATA_REGISTER_PHOTO.getValue(), photoBundle);
            }

            @Override
            public void onError(int code, String message, String messageTh) {
                // With no photo to wait for, the pager moves to the registration page at once.
                showSecondPage();
            }
        });
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findView(R.id.viewpager_register);
        RegisterPagerAdapter pagerAdapter = new RegisterPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * getActivity() returns null once the fragment is detached, and the timeout or a late response
     * can outlive the fragment; navigation is then skipped.
     */
    private void goToMainScreen(){
        FragmentActivity fragmentActivity =  getActivity();
        if (fragmentActivity != null){
            Intent intent = new Intent(fragmentActivity, MainActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
            getActivity().finish();
        }

    }


    /**
     * Animates the pager to index 1, the registration page.
     */
    private void showSecondPage() {
        viewPager.setCurrentItem(1, true);
    }

    /**
     * Reads the primary colour and the room id before clearPreferences wipes them at the end of
     * this method. The callback runs later, so it uses the captured colour. An exception while
     * building the request, such as Integer.parseInt rejecting the room id, is caught and printed,
     * and no dialog appears.
     */
    private void showGoodbyeDialog() {
        final String colorPrimary = HandigoPrefs.getColorPrimary(getActivity());
        try {
            enqueue(getApiService().getGoodByeMessage(Integer.parseInt(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getRoomId()), HandigoPrefs.getAppLocaleLanguageId(getActivity())), new ApiCallback<ApiResponse<GoodByeMessage>>() {
                @Override
                public void onSuccess(Call<ApiResponse<GoodByeMessage>> call, final ApiResponse<GoodByeMessage> response) {
                    // cancelable(false) blocks back-press and outside-touch dismissal, so only the
                    // cancel or rate buttons close it.
                    final MaterialDialog goodbyeDialog = new MaterialDialog.Builder(getActivity())
                            .customView(R.layout.dialog_goodbye, true)
                            .cancelable(false)
                            .build();
                    //Remove padding inside dialog
                    goodbyeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View view = goodbyeDialog.getCustomView();
                    view.setPadding(0, 0, 0, 0);
                    // Color.parseColor throws IllegalArgumentException when the stored string is
                    // not a recognised colour format.
                    int primaryColor = Color.parseColor(colorPrimary);

                    ((ImageView) view.findViewById(R.id.iv_title)).setColorFilter(primaryColor);
                    // A true is_trip_advisor flag shows the rate button and divider with the like
                    // title; otherwise only the thank title is set.
                    if (response.getData().is_trip_advisor()) {
                        view.findViewById(R.id.btn_rate).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.line).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.line).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.goodbye_dialog_title_like));
                    } else {
                        ((TextView) view.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.goodbye_dialog_title_thank));
                    }
                    ((TextView) view.findViewById(R.id.tv_title)).setTextColor(primaryColor);
                    ((TextView) view.findViewById(R.id.tv_description)).setText(response.getData().getMessage());

                    TextView cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
                    cancelButton.setTextColor(primaryColor);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goodbyeDialog.dismiss();
                        }
                    });
                    TextView rateButton = (TextView) view.findViewById(R.id.btn_rate);
                    rateButton.setTextColor(primaryColor);
                    rateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                goodbyeDialog.dismiss();
                                String link = response.getData().getLink();

                                if (!link.startsWith("http://") && !link.startsWith("https://"))
                                    link = "http://" + link;
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(link));
                                getActivity().startActivity(i);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });
                    goodbyeDialog.show();

                }

                @Override
                public void onError(int code, String message, String messageTh) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Preferences are wiped before routing reads them, whatever the request's outcome.
        clearPreferences();
    }

    /**
     * The switch has no cases, so clicks routed here do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Runs in this order: pager, the 401 intent extra, network check, goodbye dialog, Play
     * services check, routing. The pager is built first so that showSecondPage works from any
     * later callback.
     */
    @Override
    protected void initViews() {
        setupViewPager();

        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            // Any string under key 401 clears the saved ref code and the token-expire flag. No
            // goodbye dialog follows, and routeUser takes the no-ref-code path unless the user is
            // a guest.
            if (bundle.getString("401") != null) {
                HandigoPrefs.saveRefCode(getActivity(), "");
                HandigoPrefs.setCheckTokenExpire(getActivity(), false);
                Toast.makeText(getActivity(), "Token invalid",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Without network the remaining steps are skipped; networkAvailable set to false lets
        // networkReceiver run them later.
        if (!HandigoTools.isNetworkAvailable(getActivity())) {
            networkAvailable = false;
            Toast.makeText(getActivity(), "Please check your internet", Toast.LENGTH_LONG).show();
            return;
        }

        // The flag is cleared before the dialog, so each time it is set the dialog is requested
        // once.
        if (HandigoPrefs.isCheckTokenExpire(getActivity())) {
            HandigoPrefs.setCheckTokenExpire(getActivity(), false);
            showGoodbyeDialog();
        }

        // Routing runs only when Play services report success; for the listed error statuses,
        // cancelling the dialog continues instead.
        if (checkPlayServices(getActivity())) {
            routeUser();
        }

    }

    /**
     * Receivers and the application's network listener are set here and cleared in onDestroy, so
     * they stay active while the fragment exists, even off screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setNetworkListener(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(networkReceiver, new IntentFilter("broadcast_watch_network"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageReadyReceiver, new IntentFilter("broadcast_on_image_ready"));
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(networkReceiver);
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(imageReadyReceiver);
        // Drops the application's reference to this fragment as its network listener.
        MainApplication.getInstance().setNetworkListener(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Connects only when a client exists; the result then arrives through onConnected or
        // onConnectionFailed.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        Log.e("onlocation", "change");
        if (getActivity() != null)
            if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {

                if(hasRefCode) {
                    latitude = (float) location.getLatitude();
                    longitude = (float) location.getLongitude();
                    HandigoPrefs.saveLocationLat(getActivity(), latitude);
                    HandigoPrefs.saveLocationLong(getActivity(), longitude);
                    Log.e("isCallApi", "isCallApi");
                    fetchHotelConfiguration();
                }else {
                    fetchPhotoByLocation(location.getLatitude(),location.getLongitude());
                }
            }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast toast;
        if (connectionResult.getErrorMessage() != null && !connectionResult.getErrorMessage().equals("")) {
            toast = Toast.makeText(getActivity(), connectionResult.getErrorMessage(), Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(getActivity(), "Google play services cannot connect", Toast.LENGTH_SHORT);
        }
        toast.show();

        if(hasRefCode) {
            //Get hotel config
            fetchHotelConfiguration();
        }else {
            showSecondPage();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.d("onNetworkConnection","isConnected "+isConnected);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getActivity(), "Google play services connection suspended", Toast.LENGTH_SHORT).show();

        if(hasRefCode) {
            //Get hotel config
            fetchHotelConfiguration();
        }else {
            showSecondPage();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location loc = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (loc == null || loc.getLongitude() == 0 || loc.getLatitude() == 0) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        } else {
            if(hasRefCode) {
                latitude = (float) loc.getLatitude();
                longitude = (float) loc.getLongitude();
                HandigoPrefs.saveLocationLat(getActivity(), latitude);
                HandigoPrefs.saveLocationLong(getActivity(), longitude);
                Log.e("isCallApi", "isCallApi");
                fetchHotelConfiguration();
            }else {
                fetchPhotoByLocation(loc.getLatitude(),loc.getLongitude());
            }
        }
    }

    /**
     * Adapter
     */
    private class RegisterPagerAdapter extends FragmentPagerAdapter {

        /**
         * Receives the child fragment manager from setupViewPager, so the pages are owned by this
         * fragment.
         */
        RegisterPagerAdapter(FragmentManager frgManager) {
            super(frgManager);
        }

        @Override
        public int getCount() {
            // Fixed at two pages; showSecondPage depends on index 1 existing.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return SplashFragment.newInstance();
            } else if (position == 1) {
                // This is app.fragment.RegisterFragment, a different class from this fragment; the full
                // name keeps the two apart.
                return app.fragment.RegisterFragment.newInstance();
            }
            // Not reached while getCount returns 2.
            return null;
        }
    }
}
