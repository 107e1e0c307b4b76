package com.zaldelix.handigo.fragment;

import com.google.firebase.database.b_2;

/**
 * Reruns the welcome check after the chat node removal, whatever the error argument holds.
 */
class ChatOfflineCallback implements b_2.c_2 {

    final ChatStatusListener statusListener;

    ChatOfflineCallback(ChatStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void a(i8.b_2 databaseError, b_2 databaseReference) {
        statusListener.fragment.checkWelcomeMessage(statusListener.context);
    }
}
