package com.zaldelix.handigo.fragment;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.database.a_2;
import com.module.model.ChatStatus;
import com.zaldelix.handigo.utils.HandigoTools;

import i8.b_2;
import i8.j_2;

/**
 * Reacts to the chat status node. When the user is marked offline, the chat node is removed and
 * the welcome check runs after removal. Otherwise, or when the node or flag is missing, the check
 * runs at once.
 */
class ChatStatusListener implements j_2 {

    final MainFragment fragment;
    final Context context;

    ChatStatusListener(MainFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void a(b_2 error) {
        Toast.makeText(context, "Error" + error.g(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(a_2 snapshot) {
        if (!fragment.k0()) return;
        if (snapshot.b()) {
            ChatStatus chatStatus = snapshot.h(ChatStatus.class);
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
