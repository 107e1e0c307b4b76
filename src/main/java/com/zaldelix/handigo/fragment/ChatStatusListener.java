/*
 * First read of the chat status when hotel mode starts. An offline session has its chat node
 * removed before welcome handling (through ChatOfflineCallback); otherwise checkWelcomeMessage
 * runs directly.
 */
package com.zaldelix.handigo.fragment;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.module.model.ChatStatus;
import com.zaldelix.handigo.utils.HandigoTools;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class ChatStatusListener implements ValueEventListener {

    final MainFragment fragment;
    final Context context;

    ChatStatusListener(MainFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(context, "Error" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Results that arrive after the fragment is detached are dropped, so nothing touches a
        // fragment that is no longer attached.
        if (!fragment.isAdded()) return;
        if (snapshot.exists()) {
            ChatStatus chatStatus = snapshot.getValue(ChatStatus.class);
            // A NullPointerException while reading the offline flag skips the removal, and welcome
            // handling still runs.
            try {
                if (chatStatus.getIs_offline()) {
                    fragment.removeValue(HandigoTools.getChatKey(context), new ChatOfflineCallback(this));
                } else {
                    fragment.checkWelcomeMessage(context);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                fragment.checkWelcomeMessage(context);
            }
        } else {
            fragment.checkWelcomeMessage(context);
        }
    }
}
