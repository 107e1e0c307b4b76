/*
 * Last step of the welcome-message chain: when the chat status update completes, whether it
 * succeeded or not, it attaches the logout listener through listenUserStatus.
 */
package com.zaldelix.handigo.fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ChatSendCallback implements OnCompleteListener {

    final ChatSendListener sendListener;

    ChatSendCallback(ChatSendListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void onComplete(Task task) {
        sendListener.fragment.listenUserStatus(sendListener.context);
    }
}
