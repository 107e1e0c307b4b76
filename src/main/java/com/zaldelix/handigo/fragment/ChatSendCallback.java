package com.zaldelix.handigo.fragment;

import s6.d_2;
import s6.i_2;

/**
 * Starts the logout listener once the status update completes, whatever the task result.
 */
class ChatSendCallback implements d_2 {

    final ChatSendListener sendListener;

    ChatSendCallback(ChatSendListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void a(i_2 task) {
        sendListener.fragment.listenUserStatus(sendListener.context);
    }
}
