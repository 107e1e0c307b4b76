/*
 * Runs a five-tab bottom navigation bar and swaps the fragment shown in R.id.frame_fragment when a
 * tab is tapped. The tapped tab is tinted with the stored primary colour and the other tabs are
 * reset. In guest mode, the hotel tab opens a QR scanner instead, and the scanned reference code
 * starts a chain of requests: registration, then the language list, then the language dialog, then
 * the hotel configuration, then the currency, and finally switchToHotel. Each callback enqueues
 * the next request and shares the refCode, token and selected-language fields. A local broadcast
 * receiver refetches guest notifications and keeps an unread badge whose count and seen ids live
 * in HandigoPrefs.
 */
package com.zaldelix.handigo.fragment;

import api.ApiResponse;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LanguageAdapter;
import app.fragment.DealsFragment;
import app.fragment.HotelFragment;
import app.fragment.LocalMainFragment;
import app.fragment.NotificationFragment;
import app.fragment.ToursFragment;
import base.BaseFragment2;
import app.sheet.CoverPageManager;
import app.sheet.LanguageSaver;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.handigo.lavela.R;
import com.module.model.CheckUserArea;
import com.module.model.HotelConfiguration;
import com.module.model.HotelCurrency;
import com.module.model.HotelLanguageList;
import com.module.model.Notifications;
import com.module.model.RegisterApp;
import com.zaldelix.handigo.activity.QrCodeActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.DialogHelper;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.FragmentTag;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.LocationType;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.NotificationType;
import com.zaldelix.handigo.utils.RequestCode;

import retrofit2.Call;
import api.ApiCallback;

import java.util.ArrayList;

/**
 * One onClick handles all five tab containers; initViews registers this fragment as their
 * listener.
 */
public class MenuFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Shows the count of guest notifications not seen before, and is hidden when that count is
     * zero.
     */
    private TextView unreadBadge;
    /**
     * loadingDialog is created by registerGuest and dismissed by showError or switchToHotel.
     * languageDialog is rebuilt each time showLanguageDialog runs.
     */
    private MaterialDialog loadingDialog, languageDialog;
    /**
     * Built once by initCallbacks. Each success handler enqueues the next request with another of
     * these callbacks, so all four must exist before registration starts.
     */
    private ApiCallback<ApiResponse<RegisterApp>> registerCallback;
    private ApiCallback<ApiResponse<HotelLanguageList>> languageCallback;
    private ApiCallback<ApiResponse<HotelConfiguration>> configCallback;
    private ApiCallback<ApiResponse<HotelCurrency>> currencyCallback;
    /**
     * Set by languageCallback. Entry 0 is the default language that is saved at once and restored
     * by Cancel.
     */
    private HotelLanguageList languageList;
    /**
     * refCode first holds the code parsed from the QR scan, then the code returned in the guest
     * info. token is the registration token passed to the configuration request. The language
     * fields hold the entry that Change will save.
     */
    private String refCode, token, languageName, languageImg, selectedLanguageCode;
    /**
     * selectedMenuId records the tab whose content is on screen. A guest hotel tap does not set
     * it, so highlightSelectedMenu can restore the earlier tab after a cancelled scan or a failed
     * registration.
     */
    private int selectedMenuId, selectedCountryId;
    /**
     * Cached by initViews. Any method that sets colour filters or text on these needs initViews to
     * have run first.
     */
    private ImageView hotelIcon, localIcon, dealsIcon, toursIcon, notificationIcon;
    private TextView hotelLabel, localLabel, dealsLabel, toursLabel, notificationLabel;

    /**
     * On each NOTIFICATION_GUEST_MODE broadcast, fetches guest notifications and recomputes how
     * many ids were not in the stored list.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            enqueue(getApiService().getGuestNotifications(), new ApiCallback<ApiResponse<Notifications>>() {
                @Override
                public void onSuccess(Call<ApiResponse<Notifications>> call, ApiResponse<Notifications> response) {
                    if (response.getData() != null) {
                        if (response.getData().getNotification() != null) {
                            // An empty or missing notification list leaves the badge, the stored
                            // count and the stored ids untouched.
                            if (response.getData().getNotification().size() > 0) {
                                int total = response.getData().getNotification().size();
                                int num = HandigoPrefs.getNumBadge(context);
                                // tempList gathers every id in this response and replaces the
                                // stored list, so the next broadcast compares against the latest
                                // set.
                                ArrayList<String> tempList = new ArrayList<>();
                                ArrayList<String> notiList = HandigoPrefs.getBroadcastGuestModeList(context);
                                if (notiList != null) {
                                    // If the server now returns fewer ids than were stored and a
                                    // badge is showing, the count starts again from zero and every
                                    // returned id counts as new. Example: stored ids [a,b], badge
                                    // 1, response [a] resets and then gives num 1. With badge 0,
                                    // the same response keeps num 0 because a is already stored.
                                    if (total < notiList.size() && num > 0) {
                                        notiList.clear();
                                        num = 0;
                                    }
                                    for (int i = 0; i < total; i++) {
                                        // Counts ids not stored before. Example: stored ids [a,b],
                                        // badge 1, response [a,b,c] gives num 2, and [a,b,c] is
                                        // saved.
                                        if (!notiList.contains(response.getData().getNotification().get(i).getId())) {
                                            num++;
                                        }
                                        tempList.add(response.getData().getNotification().get(i).getId());
                                    }
                                }
                                // When the stored list is null the loop is skipped, so the count
                                // is saved unchanged and an empty id list is stored.
                                HandigoPrefs.saveNumBadge(context, num);
                                HandigoPrefs.saveBroadcastGuestModeList(context, tempList);
                                if (num == 0) {
                                    unreadBadge.setVisibility(View.GONE);
                                } else {
                                    unreadBadge.setVisibility(View.VISIBLE);
                                    unreadBadge.setText(String.valueOf(num));
                                }
                            }
                        }
                    }
                }

                // Request failures are ignored, and the badge keeps its last value.
                @Override
                public void onError(final int status, final String message, final String messageDetail) {
                }
            });
        }
    };


    /**
     * Closes the loading dialog if registration opened one, then shows the server message.
     * Concatenating with "" turns a null message into the text "null" instead of passing null.
     */
    private void showError(final int status, final String message, final String messageDetail) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        DialogHelper.showAlert(getActivity(), message + "");
    }

    /**
     * Only tints the recorded tab and clears nothing. Callers first reset the hotel tab, which the
     * hotel tap tinted.
     */
    private void highlightSelectedMenu(Context context) {
        if (selectedMenuId == R.id.menu_hotel) {
            HandigoTools.applyThemeColor(findView(R.id.img_hotel), HandigoPrefs.getColorPrimary(context), context);
            HandigoTools.setTextColor2(findView(R.id.tv_nav_hotel), HandigoPrefs.getColorPrimary(getContext()));
        } else if (selectedMenuId == R.id.menu_local) {
            HandigoTools.applyThemeColor(findView(R.id.img_local), HandigoPrefs.getColorPrimary(context), context);
            HandigoTools.setTextColor2(findView(R.id.tv_nav_local), HandigoPrefs.getColorPrimary(context));
        } else if (selectedMenuId == R.id.menu_deals) {
            HandigoTools.applyThemeColor(findView(R.id.img_deals), HandigoPrefs.getColorPrimary(context), context);
            HandigoTools.setTextColor2(findView(R.id.tv_nav_deals), HandigoPrefs.getColorPrimary(getContext()));
        } else if (selectedMenuId == R.id.menu_tours) {
            HandigoTools.applyThemeColor(findView(R.id.img_tours), HandigoPrefs.getColorPrimary(context), context);
            HandigoTools.setTextColor2(findView(R.id.tv_nav_tours), HandigoPrefs.getColorPrimary(context));
        } else if (selectedMenuId == R.id.menu_notification) {
            HandigoTools.applyThemeColor(findView(R.id.img_notification), HandigoPrefs.getColorPrimary(context), context);
            HandigoTools.setTextColor2(findView(R.id.tv_nav_notifications), HandigoPrefs.getColorPrimary(getContext()));
        }
    }

    /**
     * Runs only in hotel login mode. It sends the token and the stored latitude and longitude, and
     * shows the location dialog when the server reports the user is outside the hotel area. The
     * context is cast to Activity, and every caller here passes getActivity().
     */
    private void checkUserArea(final Context context) {
        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            enqueue(getApiService().checkUserArea(HandigoTools.getToken2(context), HandigoPrefs.getLocationLat(context), HandigoPrefs.getLocationLong(context)), new ApiCallback<ApiResponse<CheckUserArea>>() {
                @Override
                public void onSuccess(Call<ApiResponse<CheckUserArea>> call, ApiResponse<CheckUserArea> response) {
                    // The reply can arrive after the fragment is detached, and no dialog is shown
                    // in that case.
                    if (!isAdded()) {
                        return;
                    }
                    if (!response.getData().isInArea()) {
                        Activity activity = (Activity) context;
                        HandigoTools.showLocationDialog(activity, HandigoPrefs.getLocationLat(context), HandigoPrefs.getLocationLong(context));
                    }
                }

                // Failures are ignored, so the user stays on the chosen tab without an area check.
                @Override
                public void onError(int status, String message, String messageDetail) {

                }
            });
        }
    }

    /**
     * Order of the chain: registerCallback, then languageCallback, then the user's Cancel or
     * Change in the language dialog, then configCallback, then currencyCallback, then
     * switchToHotel.
     */
    private void initCallbacks() {
        registerCallback = new ApiCallback<ApiResponse<RegisterApp>>() {
            @Override
            public void onSuccess(Call<ApiResponse<RegisterApp>> call, ApiResponse<RegisterApp> response) {
                // Saves the registration, token, hotel id and the server's ref code, and marks the
                // location type as CURRENT. The language request then reads the token just saved
                // to prefs.
                HandigoPrefs.saveRegisterApp(getActivity(), response.getData());
                HandigoPrefs.saveHandigoToken(getActivity(), response.getData().getGuestInfo().getToken());
                // Kept in a field because the dialog buttons send this token with the
                // configuration request.
                token = response.getData().getGuestInfo().getToken();
                HandigoPrefs.saveHotelId(getActivity(), response.getData().getGuestInfo().getHotelId());
                refCode = response.getData().getGuestInfo().getRefCode();
                HandigoPrefs.saveRefCode(getActivity(), refCode);
                HandigoPrefs.saveLocationType(getActivity(), LocationType.CURRENT.getValue());
                enqueue(getApiService().getHotelLanguages(HandigoPrefs.getHandigoToken(getActivity())), languageCallback);
            }

            @Override
            public void onError(int status, String message, String messageDetail) {
                // Undoes the hotel tint set by the tap, restores the earlier tab's tint and then
                // shows the error.
                hotelIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
                hotelLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
                highlightSelectedMenu(getActivity());
                showError(status, message, messageDetail);
            }
        };

        languageCallback = new ApiCallback<ApiResponse<HotelLanguageList>>() {
            @Override
            public void onSuccess(Call<ApiResponse<HotelLanguageList>> call, ApiResponse<HotelLanguageList> response) {
                languageList = response.getData();
                // The first language is stored straight away so a language is saved even before
                // the user answers the dialog. The fields are seeded with it for the Change
                // button.
                LanguageSaver.save(getActivity(), languageList.get(0).getCode(), languageList.get(0).getCountryId(), languageList.get(0).getName(), languageList.get(0).getImg());
                languageName = languageList.get(0).getName();
                languageImg = languageList.get(0).getImg();
                selectedLanguageCode = languageList.get(0).getCode();
                selectedCountryId = languageList.get(0).getCountryId();
                showLanguageDialog();
            }

            @Override
            public void onError(int status, String message, String messageDetail) {
                showError(status, message, messageDetail);
            }
        };

        configCallback = new ApiCallback<ApiResponse<HotelConfiguration>>() {
            @Override
            public void onSuccess(Call<ApiResponse<HotelConfiguration>> call, ApiResponse<HotelConfiguration> response) {
                // The configuration and its two colours are stored before the login-mode change
                // and the broadcast below.
                HandigoPrefs.saveHotelConfiguration(getActivity(), response.getData());
                HandigoPrefs.saveColorPrimary(getActivity(), response.getData().getColorPrimary());
                HandigoPrefs.saveColorSecondary(getActivity(), response.getData().getColorSecondary());
                HandigoPrefs.saveRefCode(getActivity(), refCode);
                // Hotel login mode starts only once the hotel's configuration is in.
                HandigoPrefs.saveLoginMode(getActivity(), LoginMode.HOTEL.getValue());
                // The colours and the mode are saved before this broadcast, so receivers that read
                // them get the new hotel theme.
                Intent intent = new Intent(BroadcastAction.SWITCH_LOGIN_MODE.getValue());
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                // The currency request uses the token saved by registerCallback.
                enqueue(getApiService().getHotelCurrency(HandigoPrefs.getHandigoToken(getActivity())), currencyCallback);
            }

            @Override
            public void onError(int status, String message, String messageDetail) {
                showError(status, message, messageDetail);
            }
        };

        currencyCallback = new ApiCallback<ApiResponse<HotelCurrency>>() {
            @Override
            public void onSuccess(Call<ApiResponse<HotelCurrency>> call, ApiResponse<HotelCurrency> response) {
                // Both success and failure end in switchToHotel. On failure, no currency is saved.
                HandigoPrefs.saveHotelCurrency(getActivity(), response.getData());
                switchToHotel();
            }

            @Override
            public void onError(int status, String message, String messageDetail) {
                switchToHotel();
            }
        };
    }

    /**
     * Fills the dialog list and wires both buttons. Each button dismisses the dialog, saves a
     * language and requests the configuration with the token, the stored location, the hotel and
     * room ids, and a country id.
     */
    private void setupLanguageDialog(View view) {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView recyclerlanguage = (RecyclerView) view.findViewById(R.id.recycler_language);
        recyclerlanguage.setHasFixedSize(true);
        recyclerlanguage.setLayoutManager(llm);
        recyclerlanguage.setAdapter(new LanguageAdapter(getActivity(), languageList, new LanguageAdapter.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(HotelLanguageList.HotelLanguage language) {
                // Change uses the last tapped entry. If nothing was tapped, the code, country id,
                // languageName and languageImg still hold the first entry set by languageCallback.
                selectedLanguageCode = language.getCode();
                selectedCountryId = language.getCountryId();
                languageName = language.getName();
                languageImg = language.getImg();
            }
        }));

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (languageDialog.isShowing()) {
                    languageDialog.dismiss();
                }
                // Cancel drops any tapped entry and saves entry 0 again, so configuration is
                // requested for the first language.
                LanguageSaver.save(getActivity(), languageList.get(0).getCode(), languageList.get(0).getCountryId(), languageList.get(0).getName(), languageList.get(0).getImg());
                // Integer.parseInt throws NumberFormatException if the stored hotel id or room id
                // is not a plain integer.
                enqueue(getApiService().getHotelConfiguration(token, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), Integer.parseInt(HandigoTools.getHotelId2(getActivity())), languageList.get(0).getCountryId(), Integer.parseInt(HandigoTools.getRoomId2(getActivity()))), configCallback);
            }
        });

        view.findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (languageDialog.isShowing()) {
                    languageDialog.dismiss();
                }
                // Saves the tapped entry, or entry 0 if none was tapped, and requests
                // configuration for its country id.
                LanguageSaver.save(getActivity(), selectedLanguageCode, selectedCountryId, languageName, languageImg);
                enqueue(getApiService().getHotelConfiguration(token, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity()), Integer.parseInt(HandigoTools.getHotelId2(getActivity())), selectedCountryId, Integer.parseInt(HandigoTools.getRoomId2(getActivity()))), configCallback);
            }
        });
    }

    /**
     * Opens a non-cancelable indeterminate progress dialog that stays up until switchToHotel or
     * showError dismisses it. It then registers with the QR ref code and the stored location.
     */
    private void registerGuest() {
        loadingDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.label_loading)
                .content(R.string.register_button)
                .cancelable(false)
                .progress(true, 0)
                .show();
        loadingDialog.show();
        enqueue(getApiService().registerApp(refCode, HandigoPrefs.getLocationLat(getActivity()), HandigoPrefs.getLocationLong(getActivity())),
                registerCallback);
    }

    /**
     * Final step of the chain, also run directly after a free-call result. It dismisses the
     * loading dialog, tints the hotel tab with the newly saved primary colour and resets the other
     * four tabs. selectedMenuId is left unchanged.
     */
    private void switchToHotel() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        HandigoTools.applyThemeColor(findView(R.id.img_hotel), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
        HandigoTools.setTextColor2(findView(R.id.tv_nav_hotel), HandigoPrefs.getColorPrimary(getActivity()));
        localIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
        localLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        dealsIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
        dealsLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        toursIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
        toursLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        notificationIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
        notificationLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        // Once in hotel mode, guest-mode broadcast pushes from this topic stop arriving.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(LoginMode.GUESTMODE_BROADCAST.getValue());
        HandigoTools.cancelNotifications(getActivity());
        // Shows hotel content, then tells listeners to switch to the hotel icon. The local and
        // notification labels are reset to their default strings.
        replaceFragment(getActivity(), R.id.frame_fragment, new HotelFragment());
        Intent intent = new Intent(BroadcastAction.SWITCH_ICON_HOTEL.getValue());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        localLabel.setText(R.string.menu_local);
        notificationLabel.setText(R.string.menu_notification);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Cancel or Change. Both buttons go
     * on to request configuration.
     */
    private void showLanguageDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_language_fragment, true)
                .cancelable(false);
        languageDialog = builder.build();
        View view = languageDialog.getCustomView();
        view.setPadding(0, 0, 0, 0);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_data);
        // The progress bar is hidden because the language list is already loaded when the dialog
        // opens.
        progressBar.setVisibility(View.GONE);
        HandigoTools.setTextColor2(view.findViewById(R.id.tv_cancel), HandigoPrefs.getColorPrimary(getActivity()));
        HandigoTools.setTextColor2(view.findViewById(R.id.tv_change), HandigoPrefs.getColorPrimary(getActivity()));
        languageDialog.show();
        setupLanguageDialog(view);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and removed in onDestroy, so broadcasts
        // update the badge even while the view is rebuilt.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver,
                new IntentFilter(BroadcastAction.NOTIFICATION_GUEST_MODE.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 111:
                // 111 is the request code used by the guest hotel tap. If permission is granted
                // the scanner opens; if it is denied only a toast is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(getActivity(), QrCodeActivity.class), RequestCode.CODE_QR_CODE.getValue());
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.label_grant_qr_scanner), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onRestoreState(final Bundle saveInstance) {
        if (saveInstance != null) {
            try {
                // getInt returns 0 when the key is absent, so the badge is then hidden. The catch
                // covers unreadBadge being unbound when state is restored before initViews.
                int num = saveInstance.getInt("broadcast_noti_list");
                if (num == 0) {
                    unreadBadge.setVisibility(View.GONE);
                } else {
                    unreadBadge.setVisibility(View.VISIBLE);
                    unreadBadge.setText(String.valueOf(num));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void initViews() {
        // Subscribes through the base class to UPDATE_NOTIFICATION_LIST. The default tab is local,
        // and initCallbacks runs here so the registration chain has its callbacks ready.
        registerDataReceiver(BroadcastAction.UPDATE_NOTIFICATION_LIST.getValue());

        selectedMenuId = R.id.menu_local;
        initCallbacks();
        unreadBadge = (TextView) findView(R.id.tv_unread);
        hotelIcon = (ImageView) findView(R.id.img_hotel);
        localIcon = (ImageView) findView(R.id.img_local);
        dealsIcon = (ImageView) findView(R.id.img_deals);
        toursIcon = (ImageView) findView(R.id.img_tours);
        notificationIcon = (ImageView) findView(R.id.img_notification);
        hotelLabel = (TextView) findView(R.id.tv_nav_hotel);
        localLabel = (TextView) findView(R.id.tv_nav_local);
        dealsLabel = (TextView) findView(R.id.tv_nav_deals);
        toursLabel = (TextView) findView(R.id.tv_nav_tours);
        notificationLabel = (TextView) findView(R.id.tv_nav_notifications);

        findView(R.id.menu_hotel).setOnClickListener(this);
        findView(R.id.menu_local).setOnClickListener(this);
        findView(R.id.menu_deals).setOnClickListener(this);
        findView(R.id.menu_tours).setOnClickListener(this);
        findView(R.id.menu_notification).setOnClickListener(this);
        // The hotel tab is tinted by default. The launch intent and the login mode below may move
        // the highlight elsewhere.
        HandigoTools.applyThemeColor(findView(R.id.img_hotel), HandigoPrefs.getColorPrimary(getContext()), getContext());
        HandigoTools.setTextColor2(findView(R.id.tv_nav_hotel), HandigoPrefs.getColorPrimary(getContext()));
        // When the launch intent has the notification-check bundle, its content_type is expected
        // to be present.
        Bundle bundle = getActivity().getIntent().getExtras();
        // Chat and free-call types keep the hotel tint. The notification type moves the tint from
        // hotel to notifications. The broadcast-no-badge type tints notifications without clearing
        // hotel. Other types change nothing.
        if (bundle != null && bundle.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue()) != null) {
            Bundle bundle2 = bundle.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue());
            String type = bundle2.getString("content_type");
            if (!(type.equals(NotificationType.KEY_NOTIFICATION_TYPE_CHAT.getValue()) || type.equals(NotificationType.KEY_NOTIFICATION_TYPE_FREE_CALL.getValue()))) {
                if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_NOTIFICATION.getValue())) {
                    hotelIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
                    hotelLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.navigation_font_color));
                    HandigoTools.applyThemeColor(findView(R.id.img_notification), HandigoPrefs.getColorPrimary(getContext()), getContext());
                    HandigoTools.setTextColor2(findView(R.id.tv_nav_notifications), HandigoPrefs.getColorPrimary(getContext()));
                } else if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_BROADCAST_NO_BADGE.getValue())) {
                    HandigoTools.applyThemeColor(findView(R.id.img_notification), HandigoPrefs.getColorPrimary(getContext()), getContext());
                    HandigoTools.setTextColor2(findView(R.id.tv_nav_notifications), HandigoPrefs.getColorPrimary(getContext()));
                }
            }
        }
        // In guest mode the highlight moves from hotel to local. In hotel mode, or any other mode
        // value, the tints set above remain.
        if (!HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.GUEST.getValue())) {
                HandigoTools.applyThemeColor(findView(R.id.img_local), HandigoPrefs.getColorPrimary(getActivity()), getActivity());
                HandigoTools.setTextColor2(findView(R.id.tv_nav_local), HandigoPrefs.getColorPrimary(getActivity()));
                hotelIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
                hotelLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
            }
        }
    }

    /**
     * The five checks first tint the tapped tab and reset the other four. The switch then changes
     * content. Example: a tap on deals tints deals, clears hotel, local, tours and notifications,
     * then shows DealsFragment.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_hotel) {
            HandigoTools.applyThemeColor(findView(R.id.img_hotel), HandigoPrefs.getColorPrimary(getContext()), getContext());
            HandigoTools.setTextColor2(findView(R.id.tv_nav_hotel), HandigoPrefs.getColorPrimary(getContext()));
        } else {
            hotelIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
            hotelLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        }

        if (v.getId() == R.id.menu_local) {
            HandigoTools.applyThemeColor(findView(R.id.img_local), HandigoPrefs.getColorPrimary(getContext()), getContext());
            HandigoTools.setTextColor2(findView(R.id.tv_nav_local), HandigoPrefs.getColorPrimary(getContext()));
        } else {
            localIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
            localLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        }

        if (v.getId() == R.id.menu_deals) {
            HandigoTools.applyThemeColor(findView(R.id.img_deals), HandigoPrefs.getColorPrimary(getContext()), getContext());
            HandigoTools.setTextColor2(findView(R.id.tv_nav_deals), HandigoPrefs.getColorPrimary(getContext()));
        } else {
            dealsIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
            dealsLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        }


        if (v.getId() == R.id.menu_tours) {
            HandigoTools.applyThemeColor(findView(R.id.img_tours), HandigoPrefs.getColorPrimary(getContext()), getContext());
            HandigoTools.setTextColor2(findView(R.id.tv_nav_tours), HandigoPrefs.getColorPrimary(getContext()));
        } else {
            toursIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
            toursLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        }

        if (v.getId() == R.id.menu_notification) {
            HandigoTools.applyThemeColor(findView(R.id.img_notification), HandigoPrefs.getColorPrimary(getContext()), getContext());
            HandigoTools.setTextColor2(findView(R.id.tv_nav_notifications), HandigoPrefs.getColorPrimary(getContext()));
        } else {
            notificationIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
            notificationLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
        }

        switch (v.getId()) {
            case R.id.menu_hotel:
                // The hotel tag is recorded before the mode check, so it is also set when a guest
                // tap only opens the scanner.
                CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_HOTEL.getValue());
                // In hotel mode the hotel tab shows content like the other tabs. In guest mode it
                // asks for camera permission or opens the QR scanner. In any other mode, nothing
                // beyond the tint and the tag happens.
                if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
                    replaceFragment(getActivity(), R.id.frame_fragment, new HotelFragment());
                    checkUserArea(getActivity());
                    selectedMenuId = R.id.menu_hotel;
                } else if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.GUEST.getValue())) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        String[] permissions = {Manifest.permission.CAMERA};
                        // The result arrives in onRequestPermissionsResult under code 111.
                        requestPermissions(permissions, 111);
                    } else {
                        startActivityForResult(new Intent(getActivity(), QrCodeActivity.class), RequestCode.CODE_QR_CODE.getValue());
                    }
                }
                break;
            case R.id.menu_local:
                selectedMenuId = R.id.menu_local;
                CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_LOCAL.getValue());
                replaceFragment(getActivity(), R.id.frame_fragment, new LocalMainFragment());
                checkUserArea(getActivity());
                break;
            case R.id.menu_deals:
                selectedMenuId = R.id.menu_deals;
                CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_DEALS.getValue());
                replaceFragment(getActivity(), R.id.frame_fragment, new DealsFragment());
                checkUserArea(getActivity());
                break;
            case R.id.menu_tours:
                selectedMenuId = R.id.menu_tours;
                CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_TOURS.getValue());
                replaceFragment(getActivity(), R.id.frame_fragment, new ToursFragment());
                checkUserArea(getActivity());
                break;
            case R.id.menu_notification:
                selectedMenuId = R.id.menu_notification;
                // This is the only tab that does not call CoverPageManager.setCurrentFragmentTag.
                replaceFragment(getActivity(), R.id.frame_fragment, new NotificationFragment());
                checkUserArea(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.CODE_QR_CODE.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns a URL, and the ref code taken from it starts registration.
                refCode = HandigoTools.getRefCodeFromUrl(data.getStringExtra(ExtraKey.KEY_DATA_QR.getValue()));
                registerGuest();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled scan restores the earlier tab's highlight. Result codes other than
                // OK and CANCELED change nothing.
                hotelIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.transparent));
                hotelLabel.setTextColor(getResources().getColor(R.color.navigation_font_color));
                highlightSelectedMenu(getActivity());
            }
        } else if (requestCode == RequestCode.CODE_FREECALL.getValue()) {
            // A free-call result switches to hotel content directly, without registration or
            // configuration requests.
            switchToHotel();
        }
    }
}
