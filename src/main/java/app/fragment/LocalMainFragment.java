/*
 * Shows local banners for a city and opens the screen or link that each tapped banner points to.
 * On start it reads the device location from preferences, turns it into addresses with Geocoder on
 * a worker thread, matches them against the server's city list and requests banners for the city
 * it settles on. The city picker dialog can instead store a chosen city in preferences and reload
 * with it. Each banner request, hotel or guest, goes through the single shared bannerCallback,
 * which hides the progress bar and switches between the list and the no-data frame. The login mode
 * from preferences picks hotel endpoints, which take a token and the hotel id, or guest endpoints.
 */
package app.fragment;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.handigo.lavela.R;
import com.module.model.LocalMain;
import com.module.model.WhatsOnCity;
import com.zaldelix.handigo.activity.EmergencyActivity;
import com.zaldelix.handigo.activity.LocalWhatsonActivity;
import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.activity.UtilityActivity;
import com.zaldelix.handigo.activity.WebViewActivity;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.MenuCategory;

import app.adapters.CityAdapter;
import app.adapters.LocalBannerAdapter;
import api.ApiCallback;
import base.BaseFragment2;
import api.ApiResponse;
import app.sheet.CoverPageManager;
import retrofit2.Call;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalMainFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Set only in hotel login mode by loadHotelId; otherwise it stays 0 and is used only by the
     * hotel endpoints.
     */
    private int hotelId;
    private RecyclerView recyclerView;
    private LocalBannerAdapter bannerAdapter;
    /**
     * Starts empty so the adapter has a list before any response; replaced by the response list on
     * success.
     */
    private List<LocalMain.Banner> banners;
    private ProgressBar progressBar;
    /**
     * Shared by every banner request path, so it must be created before the first request is
     * enqueued.
     */
    private ApiCallback<ApiResponse<LocalMain>> bannerCallback;
    /**
     * Kept in a field so the current-location row and the city list can dismiss it.
     */
    private MaterialDialog cityDialog;
    private ProgressBar cityProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before initViews starts any request, because loadBanners and
        // loadCities pass hotelId.
        loadHotelId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.local_fragment, container, false);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {

        // toolbar color
        HandigoTools.applyThemeColor(findView(R.id.toolbar_local), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
        setupToolbar();
        // Must run before loadCities(true) at the end of initViews, which can enqueue a request
        // with this callback.
        initBannerCallback();

        progressBar = (ProgressBar) findView(R.id.progress_data);
        // Stays visible until bannerCallback's onError or onSuccess hides it.
        progressBar.setVisibility(View.VISIBLE);

        // recycler
        banners = new ArrayList<>();
        recyclerView = (RecyclerView) findView(R.id.recycler_local_main);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        bannerAdapter = new LocalBannerAdapter(getActivity(), banners, new LocalBannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerSelected(LocalMain.Banner banner) {
                onBannerClicked(banner);
            }
        });

        recyclerView.setAdapter(bannerAdapter);
        // The first load always goes through the current-location lookup, whatever city was saved
        // earlier.
        loadCities(true);

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * The callback treats a null response, null data or null banner list the same as an exception:
     * the list is hidden and the no-data frame shown.
     */
    private void initBannerCallback() {
        bannerCallback = new ApiCallback<ApiResponse<LocalMain>>() {
            @Override
            public void onError(int i, String header, String errorBody) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<LocalMain>> call, ApiResponse<LocalMain> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response != null && response.getData() != null && response.getData().getBanners() != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        findView(R.id.frame_no_data).setVisibility(View.GONE);
                        // The field is replaced and the same list is handed to the adapter, so
                        // both refer to the latest banners.
                        banners = response.getData().getBanners();
                        bannerAdapter.setBanners(banners);
                    } else {
                        findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    recyclerView.setVisibility(View.GONE);
                    findView(R.id.frame_no_data).setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void loadHotelId() {
        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            // Uses the hotel id from preferences when it is non-null, or when the guest info id is
            // null; only when the preference is null and the guest info id is set is the latter
            // used. Example: preference null, guest info "12" gives "12".
            String hotelIdStr = HandigoPrefs.getHotelId(getActivity()) != null || CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getHotelId() == null ? HandigoPrefs.getHotelId(getActivity()) : CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getHotelId();
            // The chosen string must hold a decimal integer such as "12"; otherwise parseInt
            // throws here, inside onCreate.
            hotelId = Integer.parseInt(hotelIdStr);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar_local);
        toolbar.setNavigationIcon(R.drawable.navicon);
        // The cast needs the host activity to be MainActivity, which owns the drawer.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });

        RelativeLayout frameChooseCity = (RelativeLayout) findView(R.id.frame_choose_city);
        frameChooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
    }

    /**
     * Sends the tap on by the banner's menu type; a type matching none of the branches does
     * nothing.
     */
    private void onBannerClicked(LocalMain.Banner banner) {
        if (banner.getMenuType().equals(MenuCategory.TRAVEL_GUIDE.getValue()) || banner.getMenuType().equals(MenuCategory.WEB_BROWSER.getValue())) {
            openInBrowser(banner.getUrlWeb());
        } else if (banner.getMenuType().equals(MenuCategory.WHATS_ON.getValue())) {
            Intent intent = new Intent(getActivity(), LocalWhatsonActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
        } else if (banner.getMenuType().equals(MenuCategory.SCHEME.getValue())) {
            try {
                // Uses the banner's Android scheme, or the shared fallback scheme when it is null;
                // any exception from launching is only logged.
                HandigoTools.launchOrInstallApp(getActivity(), banner.getUrlSchemeAndroid() != null ? banner.getUrlSchemeAndroid() : HandigoTools.getFallbackScheme());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (banner.getMenuType().equals(MenuCategory.WEB_INAPP.getValue())) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra(ExtraKey.KEY_PASS_DATA.getValue(), banner.getUrlWeb());
            // An empty title is passed when the banner has no name.
            intent.putExtra("text_toolbar", banner.getName() != null ? banner.getName() : "");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
        } else if (banner.getMenuType().equals(MenuCategory.EMERGENCY.getValue())) {
            Intent intent = new Intent(getActivity(), EmergencyActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
        } else if (banner.getMenuType().equals(MenuCategory.UTILITY.getValue())) {
            Intent intent = new Intent(getActivity(), UtilityActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
        }
    }

    private void openInBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        browserIntent.setData(Uri.parse(url));
        getActivity().startActivity(browserIntent);
    }

    /**
     * An empty city is sent when no name could be resolved; a login mode that is neither hotel nor
     * guest returns without any request.
     */
    private void loadBanners(String city) {
        Call<ApiResponse<LocalMain>> call = null;

        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            call = getApiService().getHotelLocalByCity(HandigoPrefs.getHandigoToken(getActivity()), city, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), hotelId, HandigoPrefs.getAppLocaleLanguageId(getActivity()));
        } else if (HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())) {
            call = getApiService().getGuestLocalByCity(city, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity()));
        } else {
            return;
        }

        enqueue(call, bannerCallback);
    }

    /**
     * true resolves the city from the device coordinates; false uses the city saved by the picker,
     * or plain coordinates when the saved value is empty or CURRENT.
     */
    private void loadCities(boolean isCurrent) {
        if (isCurrent) {
            final Geocoder coder = new Geocoder(getActivity(), new Locale("en"));
            final float lat = HandigoPrefs.getLocationLat(getActivity()), lng = HandigoPrefs.getLocationLong(getActivity());
            // The lookup can go to the network, so it runs off the main thread, and its result is
            // used back on the main thread while the fragment is still added.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> address = null;
                    try {
                        // Asks for up to 5 addresses; an IOException leaves the result null, which
                        // leads to a banner request with an empty city.
                        address = coder.getFromLocation(lat, lng, 5);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final List<Address> found = address;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be detached by the time the lookup finishes, and
                            // getActivity would then be null for the calls below.
                            if (!isAdded()) {
                                return;
                            }
                            if (found != null && found.size() >= 1) {
                                resolveCityFromAddresses(found);
                            } else {
                                loadBanners("");
                            }
                        }
                    });
                }
            }).start();

        } else {
            Call<ApiResponse<LocalMain>> call = null;

            if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
                // An empty or CURRENT saved value means no city was picked, so the
                // coordinates-only endpoint is used; otherwise the saved name is sent as the city.
                if (HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals("") || HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals(LocationType.CURRENT.getValue())) {
                    call = getApiService().getHotelLocal(HandigoPrefs.getHandigoToken(getActivity()), HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), hotelId, HandigoPrefs.getAppLocaleLanguageId(getActivity()));
                } else {
                    call = getApiService().getHotelLocalByCity(HandigoPrefs.getHandigoToken(getActivity()), HandigoPrefs.getWhatsOnCurrentLocation(getActivity()), HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), hotelId, HandigoPrefs.getAppLocaleLanguageId(getActivity()));
                }
            } else if (HandigoPrefs.getLoginMode(getContext()).equals(LoginMode.GUEST.getValue())) {
                if (HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals("") || HandigoPrefs.getWhatsOnCurrentLocation(getActivity()).equals(LocationType.CURRENT.getValue())) {
                    call = getApiService().getGuestLocal(HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity()));
                } else {
                    call = getApiService().getGuestLocalByCity(HandigoPrefs.getWhatsOnCurrentLocation(getActivity()), HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), HandigoPrefs.getAppLocaleLanguageId(getActivity()));
                }
            } else {
                return;
            }

            enqueue(call, bannerCallback);
        }

    }

    /**
     * Replaces null with a fixed text so the contains calls below get a non-null argument, since
     * String.contains throws on null.
     */
    private String nullToSentinel(String text) {
        return text == null ? "-1!@#$%" : text;
    }

    /**
     * Fetches the server's city list and settles on exactly one banner request; each branch
     * returns right after calling loadBanners, and an empty city is the last resort.
     */
    private void resolveCityFromAddresses(final List<Address> address) {
        enqueue(getApiService().getWhatsOnCities(), new ApiCallback<ApiResponse<WhatsOnCity>>() {
            @Override
            public void onError(int i, String header, String errorBody) {
                // Without the server list, the first address that has a locality or admin area is
                // used, locality first within each address; then the first country name.
                for (int a = 0; a < address.size(); a++) {
                    if (address.get(a).getLocality() != null) {
                        loadBanners(address.get(a).getLocality());
                        return;
                    } else if (address.get(a).getAdminArea() != null) {
                        loadBanners(address.get(a).getAdminArea());
                        return;
                    }
                }

                for (int a = 0; a < address.size(); a++) {
                    if (address.get(a).getCountryName() != null) {
                        loadBanners(address.get(a).getCountryName());
                        return;
                    }
                }

                loadBanners("");
            }

            @Override
            public void onSuccess(Call<ApiResponse<WhatsOnCity>> call, ApiResponse<WhatsOnCity> response) {
                // Logged at error level under the tag addressApi as JSON.
                Log.e("addressApi", new Gson().toJson(response.getData()));
                if (response.getData() != null && response.getData().getCities() != null && response.getData().getCities().size() > 0) {
                    // Cities form the outer loop, so the first server city in list order wins;
                    // within it each address's locality is tried before its admin area. Example:
                    // server list ["Old Town East"], locality "Old Town" gives "Old Town East".
                    for (int c = 0; c < response.getData().getCities().size(); c++) {
                        for (int a = 0; a < address.size(); a++) {
                            if (response.getData().getCities().get(c).contains(nullToSentinel(address.get(a).getLocality()))) {
                                loadBanners(response.getData().getCities().get(c));
                                return;
                            } else if (response.getData().getCities().get(c).contains(nullToSentinel(address.get(a).getAdminArea()))) {
                                loadBanners(response.getData().getCities().get(c));
                                return;
                            }
                        }
                    }

                    // When no server city contains a locality or admin area, the raw admin area is
                    // used first here, and locality only if an address has no admin area.
                    for (int a = 0; a < address.size(); a++) {
                        if (address.get(a).getAdminArea() != null) {
                            loadBanners(address.get(a).getAdminArea());
                            return;
                        } else if (address.get(a).getLocality() != null) {
                            loadBanners(address.get(a).getLocality());
                            return;
                        }

                    }

                    // Reached only when no address has a locality or admin area: the first server
                    // city containing a country name is used.
                    for (int c = 0; c < response.getData().getCities().size(); c++) {
                        for (int a = 0; a < address.size(); a++) {
                            if (response.getData().getCities().get(c).contains(nullToSentinel(address.get(a).getCountryName()))) {
                                loadBanners(response.getData().getCities().get(c));
                                return;
                            }
                        }
                    }

                    // Falls back to the raw country name when no server city contains it.
                    for (int a = 0; a < address.size(); a++) {
                        if (address.get(a).getCountryName() != null) {
                            loadBanners(address.get(a).getCountryName());
                            return;
                        }
                    }

                } else {
                    // An empty or missing server list follows the same order as onError: locality
                    // or admin area, then country name.
                    for (int a = 0; a < address.size(); a++) {
                        if (address.get(a).getLocality() != null) {
                            loadBanners(address.get(a).getLocality());
                            return;
                        } else if (address.get(a).getAdminArea() != null) {
                            loadBanners(address.get(a).getAdminArea());
                            return;
                        }
                    }

                    for (int a = 0; a < address.size(); a++) {
                        if (address.get(a).getCountryName() != null) {
                            loadBanners(address.get(a).getCountryName());
                            return;
                        }
                    }
                }

                // Reached when no address gives any name, leaving an empty city.
                loadBanners("");
            }
        });

    }

    /**
     * The dialog is shown at once with a spinner, and its city list is filled once the request
     * returns.
     */
    private void showCityPicker() {
        cityDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_whatson_city, true)
                .build();

        View view = cityDialog.getCustomView();
        view.setPadding(0, 0, 0, 0);

        cityProgressBar = (ProgressBar) view.findViewById(R.id.progress_data);
        cityProgressBar.setVisibility(View.VISIBLE);

        final TextView tvCurrentLocation = (TextView) view.findViewById(R.id.tv_current_location);
        tvCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityDialog != null) {
                    cityDialog.dismiss();
                }
                // Saving CURRENT makes later loadCities(false) calls use coordinates and makes the
                // picker highlight this row next time.
                HandigoPrefs.saveWhatsOnCurrentLocation(getActivity(), LocationType.CURRENT.getValue());
                loadCities(true);
            }
        });

        String selectedCity = HandigoPrefs.getWhatsOnCurrentLocation(getActivity());
        // The current-location row is highlighted only when no specific city is saved.
        if (selectedCity.equals("") || selectedCity.equals(LocationType.CURRENT.getValue())) {
            HandigoTools.setTextColor2(tvCurrentLocation, HandigoPrefs.getColorPrimary(getActivity()));
        }

        cityDialog.show();

        // An error only hides the spinner, so the dialog stays open with no city list.
        enqueue(getApiService().getWhatsOnCities(), new ApiCallback<ApiResponse<WhatsOnCity>>() {
            @Override
            public void onError(int i, String header, String errorBody) {
                cityProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<ApiResponse<WhatsOnCity>> call, ApiResponse<WhatsOnCity> response) {
                cityProgressBar.setVisibility(View.GONE);
                // Null data leaves the list unfilled; the spinner is hidden either way.
                if (response.getData() != null) {
                    showCityList(view, response.getData().getCities(), selectedCity);
                }
            }
        });

    }

    /**
     * The saved value is passed to CityAdapter along with the cities, so the list can show which
     * city is saved.
     */
    private void showCityList(View view, List<String> cities, String selectedCity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerCities = (RecyclerView) view.findViewById(R.id.recycler_city);
        recyclerCities.setHasFixedSize(true);
        recyclerCities.setLayoutManager(layoutManager);

        CityAdapter adapter = new CityAdapter(getActivity(), cities, selectedCity, new CityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String city) {
                if (cityDialog != null) {
                    cityDialog.dismiss();
                }

                // Saved before loadCities(false), which reads the city back from preferences
                // instead of taking it as an argument.
                HandigoPrefs.saveWhatsOnCurrentLocation(getActivity(), city);
                // The main progress bar is shown again and bannerCallback hides it when the new
                // request finishes.
                progressBar.setVisibility(View.VISIBLE);
                loadCities(false);

            }

        });

        recyclerCities.setAdapter(adapter);
    }
}
