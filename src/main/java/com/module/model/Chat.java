/*
 * Models a chat message that Gson fills from JSON keys and that toMap turns into a key/value map
 * for a Firebase write, with getters and setters over the same fields. toMap does not copy
 * create_date; it sends Firebase's server timestamp placeholder instead. It also leaves out
 * chat_key and chat_startUnread, so those two never reach the map.
 */
package com.module.model;

import com.module.model.MappableModel;

import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chat extends MappableModel {

    @Expose
    @SerializedName("is_admin")
    private boolean is_admin;
    @Expose
    @SerializedName("chat")
    private String chat;
    @Expose
    @SerializedName("is_read")
    private boolean is_read;
    /**
     * A boxed Long, so a missing create_date stays null; Chat$$Parcelable writes that case as its
     * -1 flag.
     */
    @Expose
    @SerializedName("create_date")
    private Long create_date;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("call_from")
    private String call_from;
    @Expose
    @SerializedName("call_to")
    private String call_to;
    private boolean chat_startUnread;
    @Expose
    @SerializedName("chat_original")
    private String chat_original;
    /**
     * Starts as an empty string rather than null, so getChat_key returns that until something sets
     * it.
     */
    @Expose
    @SerializedName("chat_key")
    private String chat_key = "";

    public String getCall_from() {
        return call_from;
    }

    public void setCall_from(String call_from) {
        this.call_from = call_from;
    }

    public String getCall_to() {
        return call_to;
    }

    public void setCall_to(String call_to) {
        this.call_to = call_to;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }


    public String getChat_key() {
        return chat_key;
    }

    public void setChat_key(String chat_key) {
        this.chat_key = chat_key;
    }

    public String getChat_original() {
        return chat_original;
    }

    public void setChat_original(String chat_original) {
        this.chat_original = chat_original;
    }

    public boolean isChat_startUnread() {
        return chat_startUnread;
    }

    public void setChat_startUnread(boolean chat_startUnread) {
        this.chat_startUnread = chat_startUnread;
    }

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public boolean getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean getIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a new HashMap on every call, with the boolean fields autoboxed into it.
     */
    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("is_admin", is_admin);
        result.put("chat", chat);
        result.put("is_read", is_read);
        // ServerValue.TIMESTAMP is a placeholder that the Firebase server replaces with its own
        // time on write, so the stored value does not come from this object's create_date.
        result.put("create_date", ServerValue.TIMESTAMP);
        result.put("type", type);
        result.put("call_from", call_from);
        result.put("call_to", call_to);
        result.put("chat_original", chat_original);
        return result;
    }
}
