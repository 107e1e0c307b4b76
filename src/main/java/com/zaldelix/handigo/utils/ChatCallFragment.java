/*
 * Lets a subclass fragment start a direct phone call or an in-app call, either to one target or to
 * the admins, and records a returned call as a chat message. requestCall and requestAdminCall
 * store targetId and useAdminCall, then prepareCall opens LoginActivity. Its result comes back to
 * onActivityResult under CODE_FREECALL. On success that method sends a push notification and opens
 * PlaceCallActivity under the same request code, so that screen's result is handled there too. A
 * result code of 0 instead writes a chat entry to the Firebase database and updates the chat
 * status. dialPhone and onRequestPermissionsResult share phoneNumber so a call can be retried once
 * the permission is granted.
 */
package com.zaldelix.handigo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import com.handigo.lavela.R;
import com.module.model.BaseModel;
import com.module.model.Chat;
import com.module.model.ChatStatus;
import com.module.model.PushNotification;
import com.zaldelix.handigo_module.sinch.LoginActivity;
import com.zaldelix.handigo_module.sinch.PlaceCallActivity;

import api.ApiCallback;
import base.BaseFragment;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import app.sheet.CoverPageManager;
import retrofit2.Call;

import java.util.ArrayList;

public abstract class ChatCallFragment extends BaseFragment {
    /**
     * Saved by dialPhone before the permission request, so the permission callback can dial the
     * same number once access is granted.
     */
    private String phoneNumber;
    /**
     * Read in onActivityResult only for non-admin calls, where it is parsed with Integer.parseInt,
     * so it must hold a numeric string such as "42" for those calls.
     */
    private String targetId;
    /**
     * Set before the call client opens and read when its result arrives; when true,
     * buildAdminBundle gets 0 instead of the parsed targetId.
     */
    private boolean useAdminCall;

    /**
     * Starts the guest's call client; its result comes back under CODE_FREECALL, where the admins
     * are called.
     */
    private void prepareCall() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra(ChatKey.KEY_CHAT_REGIS_FREECALL.getValue(), HandigoPrefs.getRefCode(getActivity()));
        startActivityForResult(intent, RequestCode.CODE_FREECALL.getValue());
    }

    /**
     * Builds the push payload and sends it through the API service. The refCode list is read from
     * the bundle's string values under the keys "0", "1", … up to bundle.size() - 1, so the bundle
     * must use consecutive index keys; a bundle of size 2 gives the values at "0" and "1". The
     * title is the guest's room number.
     */
    private void sendPushNotification(final String message, final String messageCode, final Bundle bundle) {
        PushNotification.DataRef data = new PushNotification.DataRef();
        data.setContentType(messageCode);
        data.setRef_code(HandigoPrefs.getRefCode(getActivity()));
        ArrayList<String> refArray = new ArrayList();
        for (int i = 0; i < bundle.size(); i++) {
            refArray.add(bundle.getString(String.valueOf(i)));
        }

        PushNotification pushNotification = new PushNotification();
        pushNotification.setMessage(message);
        pushNotification.setTitle(HandigoPrefs.getRegisterApp(getActivity()).getGuestInfo().getRoomNumber());
        pushNotification.setDataRef(data);
        pushNotification.setRefCode(refArray);

        Log.e("pushNotification", new Gson().toJson(pushNotification));

        // Both outcomes are only logged, and the caller never checks them, so the call flow goes
        // on whatever the server answers.
        enqueue(getApiService().pushNotification(HandigoPrefs.getHandigoToken(getActivity()), pushNotification), new ApiCallback<BaseModel>() {
            @Override
            public void onError(int code, String message, String errorBody) {
                Log.e("pushNoti_Fail", message + "|" + errorBody + "|" + code);
            }

            @Override
            public void onSuccess(Call<BaseModel> apiCall, BaseModel t) {
                Log.e("pushNoti_Success", t.getMessage());
            }
        });
    }

    private void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }


    /**
     * The number must not be null, since equals is called on it. When CALL_PHONE is already held
     * the call is placed directly; otherwise the number is kept and permission is requested, and
     * the permission callback calls this method again.
     */
    public void dialPhone(String phoneNumber) {
        // "-" is the placeholder shown for a missing number.
        if (phoneNumber.equals("-")) return;
        this.phoneNumber = phoneNumber;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + this.phoneNumber));
            ChatCallFragment.this.startActivity(callIntent);
        } else {
            // The request code 11 must match the case in onRequestPermissionsResult, or the retry
            // never happens.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 11);
        }
    }


    /**
     * Offline, only a toast is shown and no field changes; online, the admin flag is cleared and
     * the guest call client is opened.
     */
    public void requestCall(String phoneNumber, final String targetId) {
        if (HandigoTools.isNetworkAvailable(getActivity())) {
            useAdminCall = false;
            this.targetId = targetId;
            prepareCall();
        } else
            showToast(getString(R.string.label_check_internet));
    }

    public void requestAdminCall(String phoneNumber, String type, final String targetId) {
        if (HandigoTools.isNetworkAvailable(getActivity())) {
            // requestCall resets this back to false, so only admin requests are built as admin
            // calls.
            useAdminCall = true;
            this.targetId = targetId;
            prepareCall();
        } else
            showToast(getString(R.string.label_check_internet));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Only request code 11 is handled. An empty result array, which happens when the request
        // is interrupted, counts as a denial. A grant re-enters dialPhone, which now passes the
        // permission check.
        switch (requestCode) {
            case 11: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone(phoneNumber);
                } else {
                    showToast("Please grant permission");
                    return;
                }
                return;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginActivity and PlaceCallActivity both report under CODE_FREECALL, so results from
        // both screens come through these branches.
        if (requestCode == RequestCode.CODE_FREECALL.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                // For a non-admin call with targetId "42", the bundle is built for id 42; an admin
                // call always passes 0.
                Bundle bundle = HandigoTools.buildAdminBundle(useAdminCall ? getActivity() : getActivity(), useAdminCall ? 0 : Integer.parseInt(targetId), Boolean.FALSE);
                // The notification is sent before the bundle is checked, so with an empty bundle
                // it goes out with an empty refCode list.
                sendPushNotification("is calling", ChatKey.KEY_CHAT_TYPE_PUSH_NOTI_FREECALL.getValue(), bundle);
                // The call screen opens only when there is at least one recipient. Its own result
                // comes back into this method through the same branches.
                if (bundle.size() > 0) {
                    Bundle bundleDetails = new Bundle();
                    bundleDetails.putString("hotelName", HandigoPrefs.getHotelConfiguration(getActivity()).getHotelName());
                    bundleDetails.putString("hotelUrl", HandigoPrefs.getHotelConfiguration(getActivity()).getHotelThumbnail());
                    Intent startIntent = new Intent(getActivity(), PlaceCallActivity.class);
                    startIntent.putExtra("check_user", true);
                    startIntent.putExtra("bundleListAdmin", bundle);
                    startIntent.putExtra("bundleDetails", bundleDetails);
                    startIntent.putExtra("caller_name", CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getRoomNumber());
                    startActivityForResult(startIntent, RequestCode.CODE_FREECALL.getValue());
                } else {
                    showToast(getString(R.string.freecall_data_admin_found));
                }
            } else if (resultCode == 0) {
                // The try covers reading the extras and starting the query; the listener callbacks
                // run later and fall outside it.
                try {
                    final String strMsgChat = data.getStringExtra(ChatKey.KEY_CHAT_TYPE_CALL.getValue());
                    final String callName = data.getStringExtra(ChatKey.KEY_CHAT_TYPE_CALL_NAME.getValue());
                    // A single-value listener reads the chat status once and then detaches.
                    getDatabaseReference().child(HandigoTools.getChatStatusKey(getActivity()))
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot ds_status) {
                                    // The read can finish after the fragment has been detached,
                                    // when getActivity() is null, so both callbacks stop early in
                                    // that case.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // Built here, while the fragment is known to be attached,
                                    // because it is used later inside the push completion
                                    // callback.
                                    final String status_path = "hotel_id:" + HandigoTools.getHotelAppKey2(getActivity()) + "/chat_list/" + HandigoPrefs.getRefCode(getActivity()) + "/status";
                                    // When no status record exists, nothing is written at all,
                                    // including the chat entry.
                                    if (ds_status.exists()) {
                                        final ChatStatus chatStatus = ds_status.getValue(ChatStatus.class);

                                        // The entry marks the call as an unread, guest-side
                                        // freecall message from this guest's ref code to callName.
                                        final Chat chat = new Chat();
                                        chat.setChat(strMsgChat);
                                        chat.setIs_admin(false);
                                        chat.setIs_read(false);
                                        chat.setType(ChatKey.KEY_CHAT_TYPE_FREECALL.getValue());
                                        chat.setCall_from(HandigoPrefs.getRefCode(getActivity()));
                                        chat.setCall_to(callName);

                                        pushChat(HandigoTools.getChatKey(getActivity()), chat, new DatabaseReference.CompletionListener() {
                                            @Override
                                            public void onComplete(DatabaseError error, DatabaseReference firebase) {
                                                // The status update is skipped if the push
                                                // failed. The unread count
                                                // goes up only while no admin is chatting.
                                                if (error != null)
                                                    return;
                                                if (!chatStatus.getIs_admin_chatting())
                                                    chatStatus.setUnread_admin_count(chatStatus.getUnread_admin_count() + 1);
                                                // The call message becomes the latest chat shown in
                                                // the status, and the guest is marked as no longer
                                                // chatting.
                                                chatStatus.setIs_user_chatting(false);
                                                chatStatus.setLatest_chat(strMsgChat);

                                                // The changed status object is written back in one
                                                // update.
                                                updatePath(status_path, chatStatus.toMapWithUpdateTimestamp());
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError error) {
                                    if (!isAdded()) {
                                        return;
                                    }

                                    // On a failed read, the error is only shown as a toast; no
                                    // chat entry is pushed.
                                    showToast(error.toString());
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
