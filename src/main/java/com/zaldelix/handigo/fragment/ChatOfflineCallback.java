/*
 * Runs after the chat node of an offline guest has been removed, with or without an error, and
 * resumes setup by calling checkWelcomeMessage with the fragment and context of the
 * ChatStatusListener that started it.
 */
package com.zaldelix.handigo.fragment;

import com.google.firebase.database.DatabaseReference;

class ChatOfflineCallback implements DatabaseReference.CompletionListener {

    final ChatStatusListener statusListener;

    ChatOfflineCallback(ChatStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void onComplete(com.google.firebase.database.DatabaseError databaseError, DatabaseReference databaseReference) {
        statusListener.fragment.checkWelcomeMessage(statusListener.context);
    }
}
