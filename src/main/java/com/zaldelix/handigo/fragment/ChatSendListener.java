/*
 * Runs after the welcome chat has been pushed and writes the matching chat status under the
 * hotel's chat_list node for this guest's ref code. It fills in the ChatStatus handed over by
 * sendWelcomeMessage, then hands itself to ChatSendCallback, whose completion starts
 * listenUserStatus.
 */
package com.zaldelix.handigo.fragment;

import android.content.Context;

import app.sheet.CoverPageManager;

import com.google.firebase.database.DatabaseReference;
import com.module.model.ChatStatus;
import com.zaldelix.handigo.utils.HandigoPrefs;
import com.zaldelix.handigo.utils.HandigoTools;

class ChatSendListener implements DatabaseReference.CompletionListener {

    final MainFragment fragment;
    final Context context;
    final ChatStatus status;
    final String message;

    ChatSendListener(MainFragment fragment, Context context,
                     ChatStatus status, String message) {
        this.fragment = fragment;
        this.context = context;
        this.status = status;
        this.message = message;
    }

    @Override
    public void onComplete(com.google.firebase.database.DatabaseError databaseError, DatabaseReference databaseReference) {
        String map = "hotel_id:" + HandigoTools.getHotelAppKey2(context) + "/chat_list/" + HandigoPrefs.getRefCode(context) + "/status";
        // The user's unread count grows only while the user is not in the chat, so 2 becomes 3;
        // while the user is chatting it stays as it is.
        if (!status.getIs_user_chatting()) {
            status.setUnread_user_count(status.getUnread_user_count() + 1);
        }
        status.setUnread_admin_count(0);
        status.setIs_admin_chatting(false);
        // With the welcome marked as sent, the next checkWelcomeMessage takes its already-welcomed
        // branch and does not push another welcome.
        status.setIs_user_welcome(true);
        status.setRoom_no(CoverPageManager.getInstance().getRegisterApp().getGuestInfo().getRoomNumber());
        status.setLatest_chat(message);
        status.setIs_offline(false);
        fragment.updateChildren(map, status.toMapWithUpdateTimestamp(), new ChatSendCallback(this));
    }
}
