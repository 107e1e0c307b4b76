/*
 * Hosts the main screen frame and runs the session's background work. After a Firebase Auth email
 * sign-in succeeds, registerReceivers fires a login-mode broadcast. switchModeReceiver then either
 * attaches Realtime Database listeners for chat status, the logout flag, unread badges and
 * free-call admins (hotel mode), or fetches guest broadcasts (guest mode). The chat chain runs
 * through ChatStatusListener, checkWelcomeMessage, sendWelcomeMessage and ChatSendListener, and
 * ends in listenUserStatus. Notification bundles from the launch intent (initViews) or from a
 * local broadcast (handleManageNotification) open chat, notification or booking screens.
 */
package com.zaldelix.handigo.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import api.ApiResponse;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.sheet.CoverPageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.handigo.lavela.R;
import com.module.model.Chat;
import com.module.model.ChatStatus;
import com.module.model.FreeCallAdmin;
import com.module.model.HotelConfiguration;
import com.module.model.HotelSyncBadges;
import com.module.model.LastVersion;
import com.module.model.Notifications;
import com.module.model.RegisterFCM;
import com.zaldelix.handigo.activity.BookOrderTypeDiningActivity;
import com.zaldelix.handigo.activity.BookOrderTypeSpaActivity;
import com.zaldelix.handigo.activity.ChatActivity;
import com.zaldelix.handigo.activity.MyBookingActivity;
import com.zaldelix.handigo.activity.NotificationDetailActivity;
import com.zaldelix.handigo.utils.BroadcastAction;
import com.zaldelix.handigo.utils.ChatKey;
import com.zaldelix.handigo.utils.DialogHelper;
import com.zaldelix.handigo.utils.ExtraKey;
import com.zaldelix.handigo.utils.FragmentTag;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.HotelSection;
import com.zaldelix.handigo.utils.LoginMode;
import com.zaldelix.handigo.utils.NotificationType;

import app.fragment.HotelFragment;
import app.fragment.LocalMainFragment;
import app.fragment.NotificationFragment;

import app.call.ColorPreferences;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import api.ApiCallback;

import base.BaseFragment;
import base.BaseFragment2;

/**
 * Implements the location and Play services callbacks itself; the client built in onCreate
 * connects in onStart and disconnects in onDestroy.
 */
public class MainFragment extends BaseFragment implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private FirebaseAuth firebaseAuth;

    /**
     * Set by listenChatStatus and attached as a single-value read, so it fires once for each
     * listenChatStatus call.
     */
    private ValueEventListener chatStatusListener;
    /**
     * This and the next two persistent listeners are kept so that switchModeReceiver can detach
     * them before reattaching, and onDestroy can detach them; each is null until its listen method
     * first runs.
     */
    private ValueEventListener logoutListener;
    private ValueEventListener freeCallListener;
    private ValueEventListener badgeListener;
    /**
     * Five minutes (300000 ms) between hotel configuration refreshes.
     */
    private long refreshIntervalMs = 300000;
    private Handler handler;
    private Runnable refreshRunnable;

    public MainFragment() {
        // Refetches the configuration and reposts itself while the login mode is hotel. On a tick
        // in any other mode it stops rescheduling. Nothing in this class posts it again after
        // onCreate, so a later switch back to hotel mode does not restart it.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if(HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
                    fetchHotelConfiguration(getActivity());
                    handler.postDelayed(this, refreshIntervalMs);
                }
            }
        };
    }

    /**
     * Registered after sign-in for the token-refresh broadcast; it reruns registerFcmToken, which
     * saves the new token and posts it to the server in hotel mode.
     */
    public BroadcastReceiver tokenRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            registerFcmToken(context);
        }
    };

    /**
     * Lets other screens ask for an immediate configuration reload between the five-minute
     * refreshes.
     */
    public BroadcastReceiver hotelMenuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchHotelConfiguration(context);
        }
    };

    /**
     * Passes the activity that CoverPageManager reports as current, not the receiver context, so
     * the update dialog from checkLastVersion is built on that activity.
     */
    public BroadcastReceiver lastVersionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkLastVersion(CoverPageManager.getInstance().getCurrentActivity());
        }
    };

    /**
     * Called from switchModeReceiver in hotel mode. keepSynced keeps the status node cached and
     * synced locally. A one-off read then hands the snapshot to ChatStatusListener, which starts
     * the offline-cleanup and welcome-message chain.
     */
    private void listenChatStatus(final Context context) {
        chatStatusListener = new ChatStatusListener(this, context);
        getDatabaseReference().child(HandigoTools.getChatStatusKey(context)).keepSynced(true);
        getDatabaseReference().child(HandigoTools.getChatStatusKey(context)).addListenerForSingleValueEvent(chatStatusListener);
    }


    /**
     * The manage-notification receiver is registered right away. The other receivers, and with
     * them every database listener, wait for the sign-in to succeed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(com.google.android.gms.location.LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        registerManageNotiReceiver();
        firebaseAuth = FirebaseAuth.getInstance();

        // A failed sign-in is only logged. In that case no receiver beyond manageNotiReceiver is
        // registered, and no mode switch happens in this instance.
        signInWithEmail("app-user@mail.example", "PASSWORD_PLACEHOLDER",new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Log.d("onComplete", "signInWithEmail:success");
                    firebaseAuth.getCurrentUser();
                    registerReceivers();
                } else {
                    Log.d("onComplete", "signInWithEmail:failure", task.getException());
                }
            }
        });

        // The no-argument Handler uses the looper of the thread running onCreate, so refreshRunnable
        // runs on that thread.
        handler = new Handler();
        // The first refresh comes one interval after onCreate, not at once; after that the runnable
        // reposts itself.
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // Both calls clear pending work so refreshRunnable cannot fire after this point. The
        // receivers and value listeners set up in onCreate, registerReceivers and switchModeReceiver are
        // released below.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                hotelMenuReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                tokenRefreshReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                lastVersionReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                switchModeReceiver);
        // These null checks cover a fragment where the hotel-mode branch of switchModeReceiver
        // never ran, so the listener fields were never set.
        if (logoutListener != null) {
            removeValueListener(logoutListener);
        }
        if (freeCallListener != null) {
            removeValueListener(freeCallListener);
        }
        if (badgeListener != null) {
            removeValueListener(badgeListener);
        }
        // manageNotiReceiver was registered in onCreate whether or not sign-in succeeded, so it is
        // released through its own helper.
        unregisterManageNotiReceiver();

        super.onDestroy();
    }
    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private final int GPS_PERMISSION_CODES = 0x59;

    /**
     * Expects the results for fine and then coarse location, in that order. With both granted it
     * checks the GPS provider and warns if it is off; otherwise it shows a toast asking the user
     * to grant permission. Other request codes and empty results are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == GPS_PERMISSION_CODES && grantResults.length > 0) {
            boolean access_fine_location = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean access_coarse_location = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            if (access_fine_location && access_coarse_location) {
                showGpsWarning();
            } else {
                Toast.makeText(getActivity(), R.string.label_grant_permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting here delivers the outcome to onConnected or onConnectionFailed; onDestroy
        // disconnects.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * Runs only when a hotel id is stored. The hotel and room ids come from HandigoTools as
     * strings and are parsed to int, so a non-numeric value throws NumberFormatException before
     * any request is made. The request also carries the stored location and the app language id.
     */
    public void fetchHotelConfiguration(final Context context) {
        if (HandigoPrefs.getHotelId(context) != null) {
            String hotelCode = HandigoTools.getToken2(context);
            float lat = HandigoPrefs.getLocationLat(context);
            float lng = HandigoPrefs.getLocationLong(context);
            int hotelId = Integer.parseInt(HandigoTools.getHotelId2(getActivity()));
            int languageId = HandigoPrefs.getAppLocaleLanguageId(context);
            int roomId = Integer.parseInt(HandigoTools.getRoomId2(getActivity()));
            retrofit2.Call<ApiResponse<HotelConfiguration>> call = getApiService().getHotelConfiguration(hotelCode, lat, lng, hotelId, languageId, roomId);
            enqueue(call, new ApiCallback<ApiResponse<HotelConfiguration>>() {
                @Override
                public void onError(int httpCode, String header, String message) {
                }

                @Override
                public void onSuccess(retrofit2.Call<ApiResponse<HotelConfiguration>> call, ApiResponse<HotelConfiguration> response) {
                    // Errors are ignored, which leaves the previously saved configuration and
                    // colors in place. On success the configuration and both colors are saved
                    // before the REFRESH_DATA_HOTEL broadcast, so a receiver that reads prefs sees
                    // the new values. The configuration itself travels Parceler-wrapped under the
                    // DATA_HOTEL_MENU key.
                    HandigoPrefs.saveHotelConfiguration(context, response.getData());
                    HandigoPrefs.saveColorPrimary(context, response.getData().getColorPrimary());
                    HandigoPrefs.saveColorSecondary(context, response.getData().getColorSecondary());
                    //parcel hotel configuration
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(
                            BroadcastAction.DATA_HOTEL_MENU.getValue(),
                            Parcels.wrap(response.getData())
                    );
                    //update hotel configuration
                    sendLocalBroadcast(BroadcastAction.REFRESH_DATA_HOTEL.getValue(),
                            bundle
                    );
                    // The primary color is also stored through ColorPreferences, separately from
                    // the HandigoPrefs copy above.
                    ColorPreferences.savePrimaryColor(context, response.getData().getColorPrimary());
                }
            });
        }
    }

    /**
     * Fetches the current FCM token and saves it whatever the login mode. Only in hotel mode is it
     * posted to the server along with the ref code. A successful post sets the registered flag,
     * which stops switchModeReceiver from calling this again on later switches. On an error the
     * flag stays false, so the next hotel-mode switch retries.
     */
    public void registerFcmToken(final Context context) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                HandigoPrefs.saveFirebaseToken(context, token);
                if(HandigoPrefs.getLoginMode(context).equals(LoginMode.HOTEL.getValue())) {
                    JsonObject map = new JsonObject();
                    map.addProperty("ref_code", HandigoPrefs.getRefCode(context));
                    map.addProperty("registration_token", HandigoPrefs.getFirebaseToken(context));
                    map.addProperty("app_type", 1);
                    map.addProperty("device_type", 2);
                    enqueue(getApiService().registerFcm(HandigoTools.getToken2(context), map), new ApiCallback<RegisterFCM>() {
                        @Override
                        public void onError(int httpCode, String header, String message) {
                        }

                        @Override
                        public void onSuccess(retrofit2.Call<RegisterFCM> call, RegisterFCM response) {
                            HandigoPrefs.setFirebaseTokenRegistered(context, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Routes a notification carried by the launch intent: the KEY_NOTIFICATION_CHECK_TYPE bundle,
     * which must hold a content_type. Unknown types, and no such bundle, open the home fragment.
     */
    @Override
    protected void initViews() {
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null && extras.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue()) != null) {
            // Detail activity chosen for a booking in the MyBookingActivity branch. It stays null
            // for item and souvenir orders, which start their detail through startBookingDetail,
            // and for unknown order types. Both cases hit the early return, which also skips the
            // finish broadcast at the end.
            Class c = null;
            Bundle bundle = extras.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue());
            String type = bundle.getString("content_type");
            if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_CHAT.getValue())) {
                // The home fragment is placed first, and ChatActivity then opens on top of it.
                openHomeFragment();
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                startActivity(intent);
            } else if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_FREE_CALL.getValue())) {
                // A free-call notification shows HotelFragment without setting the
                // CoverPageManager fragment tag, unlike openHomeFragment.
                replaceFragment(getActivity(), R.id.frame_fragment, new HotelFragment());
            } else if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_NOTIFICATION.getValue())
                    ||type.equals(NotificationType.KEY_NOTIFICATION_TYPE_GUEST_MODE.getValue())
                    ||type.equals(NotificationType.KEY_NOTIFICATION_TYPE_BROADCAST_NO_BADGE.getValue())) {
                // The notification list goes underneath, and the detail opens with the
                // notification id, which openNotificationDetail parses as an integer.
                replaceFragment(getActivity(), R.id.frame_fragment, new NotificationFragment());
                openNotificationDetail(bundle.getString("id"));
            } else if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_BOOKING_ORDER.getValue())) {
                replaceFragment(getActivity(), R.id.frame_fragment, new HotelFragment());
                String order_id = bundle.getString("id");
                String order_title = bundle.getString("title");
                String order_type = bundle.getString("booking_type");
                // Three cases, chosen by the foreground activity. The booking list opens the
                // detail directly. An open detail is swapped through local broadcasts. Anything
                // else opens the booking list with the order extras and the notification_booking
                // flag.
                if (CoverPageManager.getInstance().getCurrentActivity() instanceof MyBookingActivity) {
                    // Dining maps to the dining detail; spa, service and activities map to the spa
                    // detail. For example, a booking_type equal to the service key sets c to
                    // BookOrderTypeSpaActivity, which is then started with the Parceler-wrapped
                    // title, id and type.
                    if (order_type.equals(HotelSection.KEY_DINING.getValue())) {
                        c = BookOrderTypeDiningActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_SPA.getValue())) {
                        c = BookOrderTypeSpaActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_ITEM.getValue())) {
                        startBookingDetail(BookOrderTypeDiningActivity.class, order_title, order_id, order_type);
                    } else if (order_type.equals(HotelSection.KEY_SERVICE.getValue())) {
                        c = BookOrderTypeSpaActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_ACTIVITIES.getValue())) {
                        c = BookOrderTypeSpaActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_SOUVENIR.getValue())) {
                        startBookingDetail(BookOrderTypeDiningActivity.class, order_title, order_id, order_type);
                    }
                    if (c == null) {
                        return;
                    }
                    Intent mIntent = new Intent(getActivity(), c);
                    mIntent.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), Parcels.wrap(order_title));
                    mIntent.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), Parcels.wrap(order_id));
                    mIntent.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), Parcels.wrap(order_type));
                    startActivity(mIntent);
                    getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                } else if (CoverPageManager.getInstance().getCurrentActivity() instanceof BookOrderTypeDiningActivity || CoverPageManager.getInstance().getCurrentActivity() instanceof BookOrderTypeSpaActivity) {
                    // When the open detail already shows this order id, nothing is sent. Otherwise
                    // finishBookingFragment closes the current detail, and startBookingDetail
                    // carries plain-string extras for the new one.
                    if (!CoverPageManager.getInstance().getCurrentOrderId().equals(order_id)) {
                        Intent intent = new Intent("finishBookingFragment");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        Intent intent1 = new Intent("startBookingDetail");
                        intent1.putExtra("notification_booking", true);
                        intent1.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), order_title);
                        intent1.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), order_id);
                        intent1.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), order_type);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
                    }
                } else {
                    Intent intent6 = new Intent(getActivity(), MyBookingActivity.class);
                    intent6.putExtra("notification_booking", true);
                    intent6.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), order_title);
                    intent6.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), order_id);
                    intent6.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), order_type);
                    startActivity(intent6);
                }
            } else {
                openHomeFragment();
            }
            //finish notification activity
            Intent finishManageNoti = new Intent(BroadcastAction.FINISH_MANAGE_NOTIFICATION.getValue());
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(finishManageNoti);
        } else {
            openHomeFragment();
        }
    }

    /**
     * Reads the chat status again, after ChatStatusListener and any offline cleanup. A set welcome
     * flag means a welcome was already sent: the offline flag is reset to false and the logout
     * listener is attached. A cleared flag or a missing node sends a welcome message, whose chain
     * also ends in listenUserStatus.
     */
    final void checkWelcomeMessage(final Context context) {
        getDatabaseReference().child(HandigoTools.getChatStatusKey(context)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(context, "Error" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!isAdded()) return;
                // Any failure while reading the configuration, for example when none has been
                // saved yet, is swallowed, and the welcome text keeps this initial value.
                String welcome_message = "";
                try {
                    welcome_message = HandigoPrefs.getHotelConfiguration(context).getWelcome_message();
                }catch (Exception e){
                }
                if (snapshot.exists()) {
                    ChatStatus chatStatus = snapshot.getValue(ChatStatus.class);
                    try {
                        if (chatStatus.getIs_user_welcome()) {
                            // The offline flag is written as false before the logout listener is
                            // attached, so that listener's first value is not a leftover true.
                            setValue(HandigoTools.getOfflineStatusKey(context), false);
                            listenUserStatus(context);
                        } else {
                            sendWelcomeMessage(context, welcome_message);
                        }
                    } catch (NullPointerException e) {
                        // A NullPointerException while reading the welcome flag is handled as if
                        // the guest had already been welcomed.
                        e.printStackTrace();
                        setValue(HandigoTools.getOfflineStatusKey(context), false);
                        listenUserStatus(context);
                    }
                } else {
                    sendWelcomeMessage(context, welcome_message);
                }
            }
        });
    }

    /**
     * Pushes an admin-authored text chat under the chat key, tagged with the guest's ref code. The
     * ChatStatus created here is passed on; ChatSendListener fills it in and writes it once the
     * push completes. As a result, is_read takes whatever getIs_user_chatting returns on a newly
     * constructed status.
     */
    private void sendWelcomeMessage(final Context context, String welcome_message) {
        ChatStatus chatStatus = new ChatStatus();
        Chat chat = new Chat();
        chat.setChat(welcome_message);
        chat.setIs_admin(true);
        chat.setIs_read(chatStatus.getIs_user_chatting());
        chat.setType(ChatKey.KEY_CHAT_TYPE_TEXT.getValue());
        chat.setCall_from(HandigoPrefs.getRefCode(context));
        pushChat(HandigoTools.getChatKey(context), chat, new ChatSendListener(this, context, chatStatus, welcome_message));
    }

    /**
     * The value at the offline status key must be a Boolean, since it is cast directly; true
     * cancels notifications and logs out. Each call replaces logoutListener, and onDestroy removes only
     * the one held there.
     */
    final void listenUserStatus(final Context context) {
        logoutListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                if (!isAdded()) return;
                Toast.makeText(context, "Error" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!isAdded()) return;
                if (snapshot.exists()) {
                    boolean isLogout = (boolean) snapshot.getValue();
                    if (isLogout) {
                        HandigoTools.cancelNotifications(context);
                        HandigoTools.logout(getActivity());
                    }
                }
            }
        };
        // addValueEventListener fires with the current value and again on every change, so the
        // guest is logged out as soon as the flag turns true remotely.
        getDatabaseReference().child(HandigoTools.getOfflineStatusKey(context)).addValueEventListener(logoutListener);

    }

    /**
     * Compares the server's latest version with the installed one, part by part, and shows the
     * update dialog when the server's version is newer; the server decides whether it is forced.
     * Request errors are ignored.
     */
    private void checkLastVersion(final Context context) {
        retrofit2.Call<ApiResponse<LastVersion>> call = getApiService().getLastVersion(1, 2, HandigoTools.getBrandId());
        enqueue(call, new ApiCallback<ApiResponse<LastVersion>>() {
            @Override
            public void onError(int httpCode, String header, String message) {
            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<LastVersion>> call, ApiResponse<LastVersion> response) {
                try {
                    if (response.getData() != null && response.getData().getVersion() != null) {
                        String super_app_version = response.getData().getVersion();
                        String app_version = HandigoTools.getAppVersion(context);

                        boolean isForceUpdate;
                        if (response.getData() != null || response.getData().getVersion() != null) {
                            //compare the first, then the second, then the third version part
                            if (parseVersionPart(super_app_version, 0) > parseVersionPart(app_version, 0)) {
                                isForceUpdate = response.getData().getIsForceUpdate();
                                DialogHelper.showUpdateDialog(context, isForceUpdate);
                            } else if (parseVersionPart(super_app_version, 0) == parseVersionPart(app_version, 0)
                                    && parseVersionPart(super_app_version, 1) > parseVersionPart(app_version, 1)) {
                                isForceUpdate = response.getData().getIsForceUpdate();
                                DialogHelper.showUpdateDialog(context, isForceUpdate);
                            } else if (parseVersionPart(super_app_version, 0) == parseVersionPart(app_version, 0)
                                    && parseVersionPart(super_app_version, 2) > parseVersionPart(app_version, 2)) {
                                if (parseVersionPart(super_app_version, 1) >= parseVersionPart(app_version, 1)) {
                                    isForceUpdate = response.getData().getIsForceUpdate();
                                    DialogHelper.showUpdateDialog(context, isForceUpdate);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // When a part that the comparison reaches is missing or not numeric,
                    // parseVersionPart throws and the check ends here with no dialog.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called after both location permissions are granted. It shows a toast asking the user to turn
     * on GPS when the GPS provider is off; a null LocationManager is caught and logged instead.
     */
    private void showGpsWarning() {
        LocationManager mlocManager = null;
        boolean gpsEnabled = false;
        mlocManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            gpsEnabled = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gpsEnabled) {
                Toast.makeText(getActivity(), getResources().getString(R.string.label_open_gps), Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every SWITCH_LOGIN_MODE broadcast, including the one registerReceivers sends after
     * sign-in. The three persistent listeners are detached first, so repeated switches do not
     * stack copies on the same nodes and guest mode keeps none of them.
     */
    public BroadcastReceiver switchModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (logoutListener != null) {
                removeValueListener(logoutListener);
            }
            if (freeCallListener != null) {
                removeValueListener(freeCallListener);
            }
            if (badgeListener != null) {
                removeValueListener(badgeListener);
            }
            // Hotel mode syncs badges, checks the version, starts the chat chain, and reattaches
            // the badge and free-call listeners. The FCM token is posted on each switch until one
            // post has succeeded.
            if (HandigoPrefs.getLoginMode(context).equals(LoginMode.HOTEL.getValue())) {
                fetchHotelSyncBadges(context);
                checkLastVersion(getActivity());
                listenChatStatus(context);
                listenNotificationBadges(context);
                listenFreeCallAdmins(context);
                if (!HandigoPrefs.isFirebaseTokenRegistered(context)) {
                    registerFcmToken(context);
                }
            } else if (HandigoPrefs.getLoginMode(context).equals(LoginMode.GUEST.getValue())) {
                // Guest mode subscribes to the guest broadcast topic and recounts the badge from
                // the guest notification list.
                FirebaseMessaging.getInstance().subscribeToTopic(LoginMode.GUESTMODE_BROADCAST.getValue());
                retrofit2.Call<ApiResponse<Notifications>> call = getApiService().getGuestNotifications();
                enqueue(call, new ApiCallback<ApiResponse<Notifications>>() {
                    @Override
                    public void onError(int httpCode, String header, String message) {
                    }

                    @Override
                    public void onSuccess(retrofit2.Call<ApiResponse<Notifications>> call, ApiResponse<Notifications> response) {
                        // An empty or missing list leaves the badge and the stored ids untouched
                        // and sends no broadcast.
                        if (response.getData() != null && response.getData().getNotification() != null && response.getData().getNotification().size() > 0) {
                            int numList = response.getData().getNotification().size();
                            int sizeBadge = HandigoPrefs.getNumBadge(context);
                            ArrayList<String> broadcastList = new ArrayList<>();

                            //old record for check the new message
                            ArrayList<String> broadcastListOld = HandigoPrefs.getBroadcastGuestModeList(context);
                            if (broadcastListOld != null) {
                                int numListOl = broadcastListOld.size();
                                // If the server now returns fewer items than were stored and a
                                // badge is showing, the badge restarts from 0 and the old ids are
                                // dropped, so every returned id counts as new. Example: stored [a,
                                // b] with badge 3 and server [x] gives badge 1.
                                if (numList < numListOl && sizeBadge > 0) {
                                    sizeBadge = 0;
                                    broadcastListOld.clear();
                                }
                                // Each id not seen before adds one. Example: stored [a, b] with
                                // badge 1 and server [a, b, c] gives badge 2 and stores [a, b, c].
                                // With no stored list this block is skipped, so the badge keeps
                                // its value and an empty list is saved.
                                for (int i = 0; i < numList; i++) {
                                    if (!broadcastListOld.contains(response.getData().getNotification().get(i).getId())) {
                                        sizeBadge += 1;
                                    }
                                    broadcastList.add(response.getData().getNotification().get(i).getId());
                                }
                            }
                            //save new page broadcast
                            HandigoPrefs.saveNumBadge(context, sizeBadge);
                            HandigoPrefs.saveBroadcastGuestModeList(context, broadcastList);
                            // The broadcast goes out after both prefs are written, so a receiver
                            // that reads them sees the new count and ids.
                            Intent intent = new Intent(BroadcastAction.NOTIFICATION_GUEST_MODE.getValue());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    }
                });

            }
        }
    };

    /**
     * Stores the fix as floats, which fetchHotelConfiguration later sends. A fix at exactly
     * latitude 0 and longitude 0 counts as no fix and is not stored; if only one coordinate is 0,
     * the fix is still stored.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            if (location != null) {
                if (location.getLatitude() != 0 || location.getLongitude() != 0) {
                    HandigoPrefs.saveLocationLat(getActivity(), (float) location.getLatitude());
                    HandigoPrefs.saveLocationLong(getActivity(), (float) location.getLongitude());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoarsePermission = hasLocationPermission ==
                PackageManager.PERMISSION_GRANTED ? 0 : ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Registered in onCreate for BROADCAST_FROM_MANAGE_NOTI. It forwards the intent extras to
     * handleManageNotification and ignores other actions, a missing action and missing extras.
     */
    public BroadcastReceiver manageNotiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b;
            if (intent.getAction() != null) {
                String action = intent.getAction();
                b = intent.getExtras();
                if (action.equals(BroadcastAction.BROADCAST_FROM_MANAGE_NOTI.getValue())) {
                    if (b != null) {
                        handleManageNotification(b);
                    }
                }
            }
        }
    };

    /**
     * The badge sent is the value of snapshot.getChildrenCount() for the unread list, cast to int. While the
     * notification fragment is the current tag, or when the node is missing, 0 is sent instead.
     */
    private void listenNotificationBadges(Context context) {
        badgeListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                if (!isAdded()) return;
                new HandigoTools().showError(getTag(), context, error.getMessage());
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!isAdded()) return;
                // equals is called on the tag returned by getCurrentFragmentTag, so that tag must
                // not be null when data arrives.
                if (CoverPageManager.getInstance().getCurrentFragmentTag().equals(FragmentTag.FRAGMENT_NOTIFICATION.getValue())) {
                    sendNotificationListUpdate(0);
                } else {
                    if (snapshot.exists()) {
                        long count = snapshot.getChildrenCount();
                        sendNotificationListUpdate((int) count);
                    } else {
                        sendNotificationListUpdate(0);
                    }
                }
            }
        };
        getDatabaseReference().child(HandigoTools.getUnreadListKey(context)).addValueEventListener(badgeListener);
    }

    /**
     * Puts the count into the int extra broadcast_noti_list of an UPDATE_NOTIFICATION_LIST
     * broadcast, sent through the base class helper.
     */
    private void sendNotificationListUpdate(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("broadcast_noti_list", count);
        sendLocalBroadcast(
                BroadcastAction.UPDATE_NOTIFICATION_LIST.getValue(), bundle
        );
    }

    /**
     * Keeps the saved free-call admin list in step with the database node. Each change rebuilds
     * the list from all children: an admin whose is_freecall_enable is true or absent stays, and
     * one set to false is dropped. Example: flags true, null and false save the first two. A
     * missing node leaves the saved list as it was, and any exception while mapping skips the
     * save.
     */
    private void listenFreeCallAdmins(Context context) {
        freeCallListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                if (!isAdded()) return;
                Toast.makeText(context, "Error" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!isAdded()) return;
                if (snapshot.exists()) {
                    List<FreeCallAdmin> admins = new ArrayList<>();
                    List<FreeCallAdmin> freeCallAdmins = new ArrayList<>();
                    try {
                        for (DataSnapshot freeCallAdmin : snapshot.getChildren()) {
                            admins.add(freeCallAdmin.getValue(FreeCallAdmin.class));
                        }
                        for (FreeCallAdmin freeCallAdmin : admins) {
                            if (freeCallAdmin.getIs_freecall_enable() != null) {
                                if (freeCallAdmin.getIs_freecall_enable()) {
                                    freeCallAdmins.add(freeCallAdmin);
                                }
                            } else {
                                freeCallAdmins.add(freeCallAdmin);
                            }
                        }

                        HandigoPrefs.saveFreeCallAdmin(context, freeCallAdmins);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        getDatabaseReference().child(HandigoTools.getFreeCallKey(context)).addValueEventListener(freeCallListener);
    }

    /**
     * Values are Parceler-wrapped, matching the MyBookingActivity branches of initViews and
     * handleManageNotification; the intents to MyBookingActivity and the startBookingDetail
     * broadcast carry plain strings instead.
     */
    private void startBookingDetail(Class c, String order_title, String order_id, String order_type) {
        Intent mIntent = new Intent(getActivity(), c);
        mIntent.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), Parcels.wrap(order_title));
        mIntent.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), Parcels.wrap(order_id));
        mIntent.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), Parcels.wrap(order_type));
        startActivity(mIntent);
        getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
    }

    /**
     * Handles notifications delivered while the app runs, with the same routing as initViews and
     * these differences. Chat is skipped when ChatActivity is current, and free call does nothing.
     * The notification list is switched in, and any open detail is told to finish before the new
     * one opens. Booking leaves the current fragment as it is. Without the nested bundle nothing
     * happens; its content_type must be present.
     */
    private void handleManageNotification(Bundle b) {
        if (b != null && b.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue()) != null) {
            Bundle bundle = b.getBundle(NotificationType.KEY_NOTIFICATION_CHECK_TYPE.getValue());
            Class activity = null;
            String type = bundle.getString("content_type");
            if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_CHAT.getValue())) {
                if (CoverPageManager.getInstance().getCurrentActivity() instanceof ChatActivity) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                startActivity(intent);
            } else if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_FREE_CALL.getValue())) {

            } else if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_NOTIFICATION.getValue())
                    ||type.equals(NotificationType.KEY_NOTIFICATION_TYPE_GUEST_MODE.getValue())
                    ||type.equals(NotificationType.KEY_NOTIFICATION_TYPE_BROADCAST_NO_BADGE.getValue())) {
                NotificationFragment fragment = new NotificationFragment();
                replaceFragment(getActivity(), R.id.frame_fragment, fragment);
                Intent intent = new Intent(BroadcastAction.FINISH_NOTIFICATION_DETAIL_FRAGMENT.getValue());
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                openNotificationDetail(bundle.getString("id"));
            } else if (type.equals(NotificationType.KEY_NOTIFICATION_TYPE_BOOKING_ORDER.getValue())) {
                String order_id = bundle.getString("id");
                String order_title = bundle.getString("title");
                String order_type = bundle.getString("booking_type");
                if (CoverPageManager.getInstance().getCurrentActivity() instanceof MyBookingActivity) {
                    if (order_type.equals(HotelSection.KEY_DINING.getValue())) {
                        activity = BookOrderTypeDiningActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_SPA.getValue())) {
                        activity = BookOrderTypeSpaActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_ITEM.getValue())) {
                        startBookingDetail(BookOrderTypeDiningActivity.class, order_title, order_id, order_type);
                    } else if (order_type.equals(HotelSection.KEY_SERVICE.getValue())) {
                        activity = BookOrderTypeSpaActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_ACTIVITIES.getValue())) {
                        activity = BookOrderTypeSpaActivity.class;
                    } else if (order_type.equals(HotelSection.KEY_SOUVENIR.getValue())) {
                        startBookingDetail(BookOrderTypeDiningActivity.class, order_title, order_id, order_type);
                    }
                    // Item and souvenir orders have already started their detail above, so the
                    // method ends here for them as well as for unknown types.
                    if (activity == null) {
                        return;
                    }
                    Intent mIntent = new Intent(getActivity(), activity);
                    mIntent.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), Parcels.wrap(order_title));
                    mIntent.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), Parcels.wrap(order_id));
                    mIntent.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), Parcels.wrap(order_type));
                    startActivity(mIntent);
                    getActivity().overridePendingTransition(R.anim.fade_left_to_right_1, R.anim.fade_left_to_right_2);
                } else if (CoverPageManager.getInstance().getCurrentActivity() instanceof BookOrderTypeDiningActivity || CoverPageManager.getInstance().getCurrentActivity() instanceof BookOrderTypeSpaActivity) {
                    // No broadcast is sent when the open detail already shows this same order.
                    if (!CoverPageManager.getInstance().getCurrentOrderId().equals(order_id)) {
                        Intent intent = new Intent("finishBookingFragment");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                        Intent intent1 = new Intent("startBookingDetail");
                        intent1.putExtra("notification_booking", true);
                        intent1.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), order_title);
                        intent1.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), order_id);
                        intent1.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), order_type);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
                    }
                } else {
                    Intent intent6 = new Intent(getActivity(), MyBookingActivity.class);
                    intent6.putExtra("notification_booking", true);
                    intent6.putExtra(ExtraKey.KEY_BOOK_TITLE.getValue(), order_title);
                    intent6.putExtra(ExtraKey.KEY_BOOK_ORDER.getValue(), order_id);
                    intent6.putExtra(ExtraKey.KEY_BOOK_TYPE.getValue(), order_type);
                    startActivity(intent6);
                }
            }
        }
    }

    private void fetchHotelSyncBadges(Context context) {
        // Sends the badge sync request with the stored token and a true flag; both callbacks are
        // empty, so local state does not change with its outcome.
        retrofit2.Call<ApiResponse<HotelSyncBadges>> call = getApiService().syncHotelBadges(HandigoTools.getToken2(context), true);
        enqueue(call, new ApiCallback<ApiResponse<HotelSyncBadges>>() {
            @Override
            public void onError(int httpCode, String header, String message) {

            }

            @Override
            public void onSuccess(retrofit2.Call<ApiResponse<HotelSyncBadges>> call, ApiResponse<HotelSyncBadges> response) {

            }
        });
    }

    /**
     * Registered here, after sign-in, and removed in onDestroy.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                tokenRefreshReceiver, new IntentFilter(NotificationType.BROADCAST_TYPE_TOKEN_REFRESH.getValue()));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                hotelMenuReceiver, new IntentFilter(BroadcastAction.UPDATE_HOTEL_MENU.getValue()));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                switchModeReceiver, new IntentFilter(BroadcastAction.SWITCH_LOGIN_MODE.getValue()));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                lastVersionReceiver, new IntentFilter(BroadcastAction.CHECK_LAST_VERSION.getValue()));
        // Sending SWITCH_LOGIN_MODE right after registering makes switchModeReceiver run once for
        // the stored mode, which attaches the database listeners at startup.
        Intent intent = new Intent(BroadcastAction.SWITCH_LOGIN_MODE.getValue());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void unregisterManageNotiReceiver() {
        if (manageNotiReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(manageNotiReceiver);
        }
    }

    private void registerManageNotiReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(BroadcastAction.BROADCAST_FROM_MANAGE_NOTI.getValue());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(manageNotiReceiver, intent);
    }

    /*********************
     * Function Helper
     ***********************/

    private int parseVersionPart(String text, int position) {
        // Splits on literal dots (the dot is escaped for the regex) and returns the part at
        // position; for example, "2.10.3" at position 1 gives 10. A missing position throws
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException; the
        // try in checkLastVersion catches both.
        String level[] = text.split("\\.");
        int level_version = Integer.parseInt(level[position]);
        return level_version;
    }

    private void openNotificationDetail(String data){
        Intent notificationIntent = new Intent(getActivity(),NotificationDetailActivity.class);
        // The notification id must be an integer string; a null or non-numeric id throws
        // NumberFormatException from Integer.parseInt before the activity starts.
        notificationIntent.putExtra(ExtraKey.KEY_PASS_DATA.getValue(), Integer.parseInt(data));
        startActivity(notificationIntent);
    }

    private void openHomeFragment() {
        BaseFragment2 homeFragment;
        // Guest mode shows LocalMainFragment; hotel mode and any unrecognised mode show
        // HotelFragment. The fragment tag is set in CoverPageManager before the swap, and
        // listenNotificationBadges compares against that tag.
        if (HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.HOTEL.getValue())) {
            CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_HOTEL.getValue());
            homeFragment = new HotelFragment();
            replaceFragment(getActivity(), R.id.frame_fragment, homeFragment);
        }else if(HandigoPrefs.getLoginMode(getActivity()).equals(LoginMode.GUEST.getValue())){
            CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_LOCAL.getValue());
            homeFragment = new LocalMainFragment();
            replaceFragment(getActivity(), R.id.frame_fragment, homeFragment);
        }else{
            CoverPageManager.getInstance().setCurrentFragmentTag(FragmentTag.FRAGMENT_HOTEL.getValue());
            homeFragment = new HotelFragment();
            replaceFragment(getActivity(), R.id.frame_fragment, homeFragment);
        }
    }
}
