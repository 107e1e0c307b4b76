/*
 * Declares a FirebaseRecyclerAdapter for Chat items, a ViewHolder that only wraps the item view,
 * and a one-method callback interface.
 */
package com.zaldelix.handigo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.module.model.Chat;

public class ChatAdapter extends FirebaseRecyclerAdapter<Chat, ChatAdapter.ChatViewHolder> {


    @Override
    protected void onBindViewHolder(ChatViewHolder chatViewHolder, int i, Chat chat) {

    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    /**
     * Single-method callback that hands a String result back to its caller.
     */
    public interface StringCallback {
        void onResult(String result);
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        protected ChatViewHolder(View itemView) {
            super(itemView);
        }
    }
}
