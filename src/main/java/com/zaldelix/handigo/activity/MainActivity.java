/*
 * Runs the main dashboard, whose header icons and side drawer depend on the stored login mode:
 * hotel, guest, or neither. onCreate hands the hotel session to CoverPageManager and binds the
 * views. It then sets up the header and drawer and builds the hotel-configuration callback, and a
 * local SWITCH_ICON_HOTEL broadcast redraws both later. Changing language goes through
 * showLanguageDialog, then setupLanguageList, then the change button, which saves the choice, in
 * hotel mode refetches the hotel configuration, and finally finishes and restarts this activity so
 * it is rebuilt from the new prefs. Logout confirms, then in hotel mode calls the server logout
 * and registerFcm before clearing local prefs and opening RegisterActivity. A static counter
 * shared by all instances keeps CoverPageManager's main-active flag set while any instance exists,
 * since a restart can create the new instance before the old one is destroyed.
 */
package com.zaldelix.handigo.activity;

import api.ApiResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LanguageAdapter;
import app.handigo.BaseHandigoActivity;
import app.sheet.ImageLoader;
import app.sheet.LanguageSaver;
import app.sheet.CoverPageManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.handigo.lavela.BuildConfig;
import com.handigo.lavela.R;
import com.module.model.BaseModel;
import com.module.model.HotelConfiguration;
import com.module.model.HotelLanguageList;
import com.module.model.RegisterFCM;
import com.zaldelix.handigo.utils.AppPackage;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.DialogHelper;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LoadingDialog;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.RequestCode;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import api.ApiCallback;

/**
 * Implements OnClickListener so that one onClick handles every drawer entry registered in
 * setupDrawer.
 */
public class MainActivity extends BaseHandigoActivity implements View.OnClickListener {

    /**
     * Only one of these two icons is visible at a time, chosen by login mode in
     * updateHeaderImages.
     */
    private ImageView imgQrScan, imgHotelActivity;
    private Toolbar toolbar;

    // side navigation
    private LinearLayout frameLanguage, frameBookingOrder, frameAbout, frameEmergency, frameUtility;
    /**
     * Filled by bindViews, which must run after setContentView and before setupDrawer or the
     * receiver touch any of these.
     */
    private TextView tvDrawerRoom, navLogout, navVersion, tvLanguage, tvDrawerRefCode, navAbout, navMyBookingOrder;
    private ImageView ivLanguage;
    private DrawerLayout drawerLayout;
    /**
     * Created in setupDrawer; onPostCreate and onConfigurationChanged forward to it, so
     * setupDrawer has to run inside onCreate before either of them.
     */
    private ActionBarDrawerToggle drawerToggle;

    // select language
    private LoadingDialog loader;
    /**
     * Pending language choice: seeded from the first list entry when the list loads, overwritten
     * by a tap in the list, and read only by the change button.
     */
    private int countryId;
    private String languageName, languageImage, languageCode;
    /**
     * Replaced on every successful language fetch.
     */
    private HotelLanguageList languageList;
    /**
     * Rebuilt on each showLanguageDialog call and null until the first one, which is why the
     * callbacks check it before dismissing.
     */
    private MaterialDialog languageDialog;
    /**
     * Belongs to the custom view of the most recently built language dialog.
     */
    private ProgressBar progressBar;
    // Number of created and not yet destroyed instances.
    private static int liveInstances;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before anything else and cleared in onDestroy once no instance remains, so it spans
        // the lifetime of the instances.
        liveInstances++;
        CoverPageManager.getInstance().setMainActive(true);

        // Must run before setupDrawer, because populateHotelNav reads the room number from the
        // register app set here.
        initHotelSession();

        // The layout has to exist before bindViews and updateHeaderImages call findViewById.
        setContentView(R.layout.activity_main);

        // register receiver
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(switchIconReceiver, new IntentFilter(BroadcastAction.SWITCH_ICON_HOTEL.getValue()));

        // Order matters: views are bound first, the header and drawer then use them, and the
        // callback is built before the change button can be tapped.
        bindViews();
        updateHeaderImages(this);
        setupDrawer();
        createHotelConfigCallback();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-pointed on every resume, so the manager refers to the foreground instance, including
        // the new one after a restart.
        CoverPageManager.getInstance().setActivity(this);
    }

    // when switch app dashboard icon
    public BroadcastReceiver switchIconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Re-tints the header and swaps its icon, then redraws the drawer. Hotel mode runs
            // populateHotelNav, which also makes booking and logout visible again. Guest mode
            // shows the app icon, puts the guest welcome in the ref-code text and hides booking
            // and logout. Any other mode leaves the drawer as it is.
            updateHeaderImages(context);
            if (HandigoPrefs.getLoginMode(context).equals(LoginMode.HOTEL.getValue())) {
                populateHotelNav();
            } else if (HandigoPrefs.getLoginMode(context).equals(LoginMode.GUEST.getValue())) {
                ImageLoader.loadDrawable(MainActivity.this, R.drawable.icon_app, ivLanguage);
                tvDrawerRefCode.setText(getResources().getString(R.string.navigation_drawer_guest_welcome));
                frameBookingOrder.setVisibility(View.GONE);
                navLogout.setVisibility(View.GONE);
            }
        }
    };

    // update header screen with both icon dashboard
    private void updateHeaderImages(Context context) {
        // Tints the header with the stored primary colour. Guest mode shows the QR scan icon;
        // every other mode, including the empty mode left after logout, shows the hotel activity
        // icon.
        View imgCycleHotel = findViewById(R.id.img_cycle_hotel);
        HandigoTools.applyThemeColor(imgCycleHotel, HandigoPrefs.getColorPrimary(context), context);

        // display dashboard screen icon
        if (HandigoPrefs.getLoginMode(context).equals(LoginMode.GUEST.getValue())) {
            imgHotelActivity.setVisibility(View.GONE);
            imgQrScan.setVisibility(View.VISIBLE);
        } else {
            imgQrScan.setVisibility(View.GONE);
            imgHotelActivity.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews() {
        imgQrScan = findViewById(R.id.img_qr_scan);
        imgHotelActivity = findViewById(R.id.img_hotel_activity);
        frameLanguage = findViewById(R.id.frame_language);
        frameBookingOrder = findViewById(R.id.frame_booking_order);
        tvDrawerRoom = findViewById(R.id.tv_drawer_room);
        navLogout = findViewById(R.id.nav_logout);
        navVersion = findViewById(R.id.nav_version);
        tvLanguage = findViewById(R.id.tv_language);
        frameAbout = findViewById(R.id.frame_about);
        frameEmergency = findViewById(R.id.frame_emergency);
        frameUtility = findViewById(R.id.frame_utility);

        tvDrawerRefCode = findViewById(R.id.tv_drawer_ref_code);
        navAbout = findViewById(R.id.nav_about);
        navMyBookingOrder = findViewById(R.id.nav_my_booking_order);
        ivLanguage = findViewById(R.id.iv_language);
    }

    // setup select language popup
    private void setupLanguageList(View customView) {

        // Called after each successful language fetch with that dialog's view. Tapping a row only
        // records the choice in the pending fields; nothing is saved until the change button is
        // pressed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = customView.findViewById(R.id.recycler_language);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(new LanguageAdapter(this, languageList, new LanguageAdapter.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(HotelLanguageList.HotelLanguage language) {
                languageCode = language.getCode();
                countryId = language.getCountryId();
                languageName = language.getName();
                languageImage = language.getImg();
            }
        }));


        customView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the pending fields as they are but unsaved; the next dialog
                // reseeds them from its first entry.
                drawerLayout.closeDrawers();
                if (languageDialog.isShowing()) {
                    languageDialog.dismiss();
                }
            }
        });

        // Change language
        customView.findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is assigned here, and hotelConfigCallback.onSuccess hides this same
                // instance, so that callback depends on this click having run first.
                loader = new LoadingDialog()
                        .setContext(MainActivity.this)
                        .show();

                // Saved before any request, so the chosen language is stored whatever the request
                // returns. Without a tap in the list, code, countryId, name and image come from the
                // first entry set in showLanguageDialog.
                LanguageSaver.save(
                        MainActivity.this,
                        languageCode,
                        countryId,
                        languageName,
                        languageImage
                );

                // call api to refresh hotel configuration
                if (HandigoTools.isHotelMode(MainActivity.this)) {
                    // Sends the newly chosen countryId along with the token, stored location, and
                    // hotel and room ids. Integer.parseInt throws NumberFormatException on a
                    // non-numeric or empty id, before any request is enqueued.
                    enqueueAuthorized(createApi().getHotelConfiguration(HandigoPrefs.getHandigoToken(MainActivity.this),
                            HandigoPrefs.getLocationLat(MainActivity.this),
                            HandigoPrefs.getLocationLong(MainActivity.this),
                            Integer.parseInt(HandigoTools.getHotelId2(MainActivity.this)),
                            countryId,
                            Integer.parseInt(HandigoTools.getRoomId2(MainActivity.this))),
                            hotelConfigCallback
                    );
                } else {
                    // Outside hotel mode there is no configuration to refetch, so the dialog
                    // closes and the activity restarts straight away.
                    loader.hide();
                    if (languageDialog != null) {
                        languageDialog.dismiss();
                    }
                    // The new instance's onCreate may run before this one's onDestroy;
                    // liveInstances keeps the main-active flag set across that overlap.
                    finish();
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                }
            }
        });
    }

    /**
     * Built once in onCreate and reused by every language change made from this instance.
     */
    private ApiCallback<ApiResponse<HotelConfiguration>> hotelConfigCallback;


    // response for hotel configuration call
    private void createHotelConfigCallback() {
        hotelConfigCallback = new ApiCallback<ApiResponse<HotelConfiguration>>() {
            @Override
            public void onSuccess(Call<ApiResponse<HotelConfiguration>> call, ApiResponse<HotelConfiguration> response) {

                // Stores the whole configuration and, separately, the two colours, which the
                // header and drawer read back from prefs after the restart.
                HandigoPrefs.saveHotelConfiguration(MainActivity.this, response.getData());
                HandigoPrefs.saveColorPrimary(MainActivity.this, response.getData().getColorPrimary());
                HandigoPrefs.saveColorSecondary(MainActivity.this, response.getData().getColorSecondary());

                loader.hide();
                if (languageDialog != null) {
                    languageDialog.dismiss();
                }
                finish();
                startActivity(new Intent(MainActivity.this, MainActivity.class));

            }

            @Override
            public void onError(int code, String type, String message) {
                // On failure the configuration and colours keep their old values, but the language
                // was already saved before the request, and the activity still restarts.
                DialogHelper.dismissDialog();
                if (languageDialog != null) {
                    languageDialog.dismiss();
                }

                finish();
                startActivity(new Intent(MainActivity.this, MainActivity.class));
            }
        };
    }

    private void goToRegister() {
        // Finishes after starting RegisterActivity, so back from the register screen does not
        // return here.
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        finish();
    }

    // update side navigation
    private void populateHotelNav() {
        // A null thumbnail becomes an empty string before it is handed to ImageLoader.
        CircleImageView icLogo = findViewById(R.id.tvNavLogo);
        String urlLogo;
        if (HandigoPrefs.getHotelConfiguration(this).getHotelThumbnail() != null) {
            urlLogo = HandigoPrefs.getHotelConfiguration(this).getHotelThumbnail();
        } else {
            urlLogo = "";
        }
        ImageLoader.loadImage(this, urlLogo, icLogo);

        // Built as the ref-code label, then a space, then the stored ref code.
        String setRefCode = getResources().getString(R.string.navigation_drawer_ref_code) + " " + HandigoPrefs.getRefCode(this);
        tvDrawerRefCode.setText(setRefCode);

        // When the room number is null, tvDrawerRoom keeps its previous text. Otherwise it is
        // trimmed, runs of spaces are collapsed to one and newlines are removed; for example " 12
        // A\nB " becomes "12   A\nB", then "12 A\nB", then "12 AB".
        if (CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getRoomNumber() != null) {
            String roomNumber = CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getRoomNumber() == null ? "" : CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getRoomNumber().trim().replaceAll(" +", " ").replaceAll("\n", "");

            // When the build's application id matches that AppPackage entry, the raw room number
            // is used instead, so any line breaks are kept, and up to four lines are shown.
            if (BuildConfig.APPLICATION_ID.equals(AppPackage.SAIILIFESTYLE.getPackageName())) {
                tvDrawerRoom.setMaxLines(4);
                roomNumber = CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getRoomNumber() != null ? CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getRoomNumber() : "";
            }

            tvDrawerRoom.setText(roomNumber);
        }

        // The language name and flag image shown in the drawer are whatever is stored in prefs.
        final String languageUsed = HandigoPrefs.getAppLanguageName(this);
        final TextView tvLangSelected = findViewById(R.id.nav_language);
        tvLangSelected.setText(languageUsed);

        final String languageImg = HandigoPrefs.getAppLanguageImg(this);
        ImageLoader.loadImage(this, languageImg, ivLanguage);

        // Tints the drawer header with the stored primary colour, as updateHeaderImages does for
        // the screen header.
        HandigoTools.applyThemeColor(findViewById(R.id.relative_layout_nav_header), HandigoPrefs.getColorPrimary(getBaseContext()), getBaseContext());

        // Also set here so that a redraw triggered by the receiver refreshes the version line.
        StringBuilder versionBuilder = new StringBuilder()
                .append(getResources().getString(R.string.navigation_drawer_version))
                .append(" ")
                .append(HandigoTools.getAppVersion(this));
        navVersion.setText(versionBuilder);
        tvLanguage.setText(R.string.navigation_drawer_change_language);
        navAbout.setText(R.string.navigation_drawer_about);
        navMyBookingOrder.setText(R.string.navigation_drawer_my_booking_order);
        navLogout.setText(R.string.navigation_drawer_logout);
        // These entries are made visible explicitly so that a switch from guest to hotel mode
        // undoes the hiding done for guests.
        frameLanguage.setVisibility(View.VISIBLE);
        frameBookingOrder.setVisibility(View.VISIBLE);
        navLogout.setVisibility(View.VISIBLE);

        // set text color
        HandigoTools.setTextColor2(tvLanguage, HandigoPrefs.getColorPrimary(this));
        HandigoTools.setTextColor2(navLogout, HandigoPrefs.getColorPrimary(this));

    }

    // in hotel mode, hand the registered app to the cover page manager
    private void initHotelSession() {
        // Only hotel mode stores a register app in CoverPageManager; in guest mode it is left
        // unchanged.
        if (HandigoPrefs.getLoginMode(this).equals(LoginMode.HOTEL.getValue())) {
            CoverPageManager.getInstance().setRegisterApp(HandigoPrefs.getRegisterApp(this));
        }
    }

    private void performLogout() {
        // An empty login mode matches neither the hotel nor the guest branch anywhere in this
        // class, so the next dashboard uses the defaults for neither mode.
        HandigoPrefs.saveRefCode(this, "");
        HandigoPrefs.saveLoginMode(this, "");
        HandigoPrefs.setFirebaseTokenRegistered(this, false);

        // Notifications are cancelled before the move to RegisterActivity.
        HandigoTools.cancelNotifications(this);
        goToRegister();
    }

    private void setupDrawer() {
        // The toggle ties the drawer's open and close to the toolbar indicator, using the two
        // string resources as accessibility descriptions.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        // Hotel mode fills the drawer fully. Guest mode only sets a welcome in the room text and
        // hides booking and logout. Any other mode keeps the layout defaults.
        if (HandigoPrefs.getLoginMode(this).equals(LoginMode.HOTEL.getValue())) {
            populateHotelNav();
        } else if (HandigoPrefs.getLoginMode(this).equals(LoginMode.GUEST.getValue())) {
            tvDrawerRoom.setText(getResources().getString(R.string.navigation_drawer_guest_welcome));
            frameBookingOrder.setVisibility(View.GONE);
            navLogout.setVisibility(View.GONE);
        }

        StringBuilder versionBuilder = new StringBuilder()
                .append(getResources().getString(R.string.navigation_drawer_version))
                .append(" ")
                .append(HandigoTools.getAppVersion(this));
        navVersion.setText(versionBuilder);

        ImageView imgNavBooking = findViewById(R.id.nav_ic_booking);
        // One colour is parsed once and applied as a filter to the booking, emergency and utility
        // icons.
        int color = Color.parseColor("#747474");

        imgNavBooking.setColorFilter(color);
        ImageView imgEmergency = findViewById(R.id.nav_ic_emergency);
        imgEmergency.setColorFilter(color);

        ImageView imgUtility = findViewById(R.id.nav_ic_utility);
        imgUtility.setColorFilter(color);

        // The language entry is wired through tvLanguage rather than frameLanguage, so only the
        // text itself opens the dialog.
        frameAbout.setOnClickListener(this);
        frameEmergency.setOnClickListener(this);
        frameUtility.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        frameBookingOrder.setOnClickListener(this);
        navLogout.setOnClickListener(this);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void showLanguageDialog() {

        // Each call builds and shows a new dialog with its spinner visible; the list arrives later
        // through the callback.
        languageDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_language_fragment, true)
                .build();
        final View customView = languageDialog.getCustomView();

        progressBar = customView.findViewById(R.id.progress_data);
        progressBar.setVisibility(View.VISIBLE);

        customView.setPadding(0, 0, 0, 0);

        HandigoTools.setTextColor2(customView.findViewById(R.id.tv_cancel), HandigoPrefs.getColorPrimary(getBaseContext()));
        HandigoTools.setTextColor2(customView.findViewById(R.id.tv_change), HandigoPrefs.getColorPrimary(getBaseContext()));

        languageDialog.show();

        // The hotel token is sent only in hotel mode; any other mode sends an empty token.
        String token = HandigoTools.isHotelMode(this)
                ? HandigoPrefs.getHandigoToken(this)
                : "";

        enqueueAuthorized(createApi().getHotelLanguages(token), new ApiCallback<ApiResponse<HotelLanguageList>>() {
            @Override
            public void onSuccess(Call<ApiResponse<HotelLanguageList>> call, ApiResponse<HotelLanguageList> response) {
                // The adapter is attached before the defaults are seeded; this is harmless because
                // the listener writes the fields only on a tap.
                progressBar.setVisibility(View.GONE);
                languageList = response.getData();
                setupLanguageList(customView);

                // The first entry becomes the default code, country, name and image. An empty or
                // null list throws here; the exception is caught and the previous values stay.
                try {
                    languageCode = languageList.get(0).getCode();
                    countryId = languageList.get(0).getCountryId();
                    languageName = languageList.get(0).getName();
                    languageImage = languageList.get(0).getImg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String type, String message) {
                // On failure the dialog closes and the pending language fields keep their earlier
                // values.
                progressBar.setVisibility(View.GONE);
                if (languageDialog != null) {
                    languageDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for the free-call logout request code, whatever its result code, sends the
        // user to registration; other request codes are ignored.
        if (requestCode == RequestCode.CODE_FREECALL_LOGOUT.getValue()) {
            goToRegister();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it shows the exit dialog instead of the
        // default finish.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            DialogHelper.showExitDialog(this);
        }
    }


    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle indicator with the drawer state after the instance state has been
        // restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Four entries open their screen with the same left-to-right fade; the language entry
        // opens the dialog instead.
        switch (v.getId()) {
            case R.id.tv_language:
                showLanguageDialog();
                break;
            case R.id.frame_about:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;
            case R.id.frame_emergency:
                intent = new Intent(this, EmergencyActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;
            case R.id.frame_utility:
                intent = new Intent(this, UtilityActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;
            case R.id.frame_booking_order:
                intent = new Intent(this, MyBookingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                break;
            case R.id.nav_logout:
                DialogHelper.showLogoutDialog(this, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        closeDrawer();

                        // Offline, only a toast is shown and nothing is cleared.
                        if (HandigoTools.isNetworkAvailable(MainActivity.this)) {
                            // Guests log out locally with no server call.
                            if (HandigoPrefs.getLoginMode(MainActivity.this).equals(LoginMode.GUEST.getValue())) {
                                MainActivity.this.performLogout();
                            } else {
                                // Hotel logout is a chain: server logout, then registerFcm, then
                                // topic unsubscribe and local logout. A failure at either request
                                // shows a toast and leaves the user logged in.
                                enqueue(createApi().logout(HandigoPrefs.getHandigoToken(MainActivity.this)), new ApiCallback<BaseModel>() {
                                    @Override
                                    public void onSuccess(Call<BaseModel> call, BaseModel response) {
                                        JsonObject jsonObject = new JsonObject();
                                        // The ref code is read here, before performLogout clears
                                        // it.
                                        jsonObject.addProperty("ref_code", HandigoPrefs.getRefCode(MainActivity.this));
                                        jsonObject.addProperty("app_type", 1);

                                        enqueue(createApi().registerFcm(HandigoPrefs.getHandigoToken(MainActivity.this), jsonObject), new ApiCallback<RegisterFCM>() {
                                            @Override
                                            public void onSuccess(Call<RegisterFCM> call, RegisterFCM response) {
                                                // The topic name is "hotel_" + app key + "_android";
                                                // a key of abc gives hotel_abc_android.
                                                FirebaseMessaging.getInstance().unsubscribeFromTopic("hotel_" + HandigoTools.getHotelAppKey2(MainActivity.this) + "_android");
                                                MainActivity.this.performLogout();
                                            }

                                            @Override
                                            public void onError(int code, String type, String message) {
                                                Toast.makeText(MainActivity.this, "Error Code : " + code, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int code, String type, String message) {
                                        Toast.makeText(MainActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } else {
                            Toast.makeText(MainActivity.this, getString(R.string.label_check_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onStop() {
        // Closing the drawer on stop means it is closed when the user comes back.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // unregister receiver
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(switchIconReceiver);
        // Pairs with setMainActive(true) in onCreate, cleared only when no other instance is
        // alive; the receiver unregistered above pairs with its registration there.
        if (--liveInstances == 0) {
            CoverPageManager.getInstance().setMainActive(false);
        }
        super.onDestroy();
    }

}
