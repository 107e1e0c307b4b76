/*
 * Holds one chat room's status as exposed Gson fields and turns it into a key-value map for
 * writing to Firebase Realtime Database. toMap copies the fields as they stand.
 * toMapWithUpdateTimestamp instead puts the database's server-timestamp placeholder in
 * update_date, so the server supplies that time on write. Each call builds a new HashMap, so
 * changing the returned map leaves this object untouched. The Parcelable wrapper reads and writes
 * these private fields by their names, so renaming a field means changing those strings too.
 */
package com.module.model;

import com.module.model.MappableModel;

import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatStatus extends MappableModel {

  @Expose
  @SerializedName("is_admin_chatting")
  private boolean is_admin_chatting;


  @Expose
  @SerializedName("is_user_chatting")
  private boolean is_user_chatting;


  @Expose
  @SerializedName("unread_admin_count")
  private int unread_admin_count;
  @Expose
  @SerializedName("unread_user_count")
  private int unread_user_count;
  @Expose
  @SerializedName("is_offline")
  private boolean is_offline;


  @Expose
  @SerializedName("is_user_welcome")
  private boolean is_user_welcome;
  /**
   * room_no and key_firebase start as empty strings, while latest_chat and update_date start as
   * null.
   */
  @Expose
  @SerializedName("room_no")
  private String room_no="";


  @Expose
  @SerializedName("key_firebase")
  private String key_firebase="";
  @Expose
  @SerializedName("latest_chat")
  private String latest_chat;
  /**
   * Boxed Long so that an unknown date stays null. The parcel wrapper encodes that null with a
   * marker int.
   */
  @Expose
  @SerializedName("update_date")
  private Long update_date;

  /**
   * The Parcelable wrapper calls this no-argument constructor before it fills each field by name.
   */
  public ChatStatus() {

  }


  @Override
  public Map<String, Object> toMap() {
    // Convert the object into a Map
    HashMap<String, Object> result = new HashMap<>();
    result.put("is_admin_chatting", is_admin_chatting);
    result.put("is_user_chatting", is_user_chatting);
    result.put("unread_admin_count", unread_admin_count);
    result.put("unread_user_count", unread_user_count);

    result.put("is_offline", is_offline);
    result.put("is_user_welcome", is_user_welcome);
    result.put("room_no", room_no);
    result.put("latest_chat", latest_chat);

    // Copied as is, so the map may hold null under update_date.
    result.put("update_date", update_date);


    return result;

  }
public Map<String, Object> toMapWithUpdateTimestamp() {
    // Convert the object into a Map, with the update date set by the server
    HashMap<String, Object> result = new HashMap<>();
    result.put("is_admin_chatting", is_admin_chatting);
    result.put("is_user_chatting", is_user_chatting);
    result.put("unread_admin_count", unread_admin_count);
    result.put("unread_user_count", unread_user_count);

    result.put("is_offline", is_offline);
    result.put("is_user_welcome", is_user_welcome);
    result.put("room_no", room_no);
    result.put("latest_chat", latest_chat);

    // ServerValue.TIMESTAMP is a placeholder that the Realtime Database replaces with the server's
    // current time in milliseconds when the write is applied. Any local update_date value is
    // therefore ignored in this map.
    result.put("update_date", ServerValue.TIMESTAMP);


    return result;

  }

  public Long getUpdate_date() {
    return update_date;
  }

  public void setUpdate_date(Long update_date) {
    this.update_date = update_date;
  }

  public int getUnread_admin_count() {
    return unread_admin_count;
  }

  public void setUnread_admin_count(int unread_admin_count) {
    this.unread_admin_count = unread_admin_count;
  }

  public int getUnread_user_count() {
    return unread_user_count;
  }

  public void setUnread_user_count(int unread_user_count) {
    this.unread_user_count = unread_user_count;
  }

  public String getKey_firebase() {
    return key_firebase;
  }

  public void setKey_firebase(String key_firebase) {
    this.key_firebase = key_firebase;
  }

  public String getLatest_chat() {
    return latest_chat;
  }

  public void setLatest_chat(String latest_chat) {
    this.latest_chat = latest_chat;
  }

  public boolean getIs_user_welcome() {
    return is_user_welcome;
  }

  public void setIs_user_welcome(boolean is_user_welcome) {
    this.is_user_welcome = is_user_welcome;
  }

  public boolean getIs_admin_chatting() {
    return is_admin_chatting;
  }

  public void setIs_admin_chatting(boolean is_admin_chatting) {
    this.is_admin_chatting = is_admin_chatting;
  }

  public boolean getIs_user_chatting() {
    return is_user_chatting;
  }

  public void setIs_user_chatting(boolean is_user_chatting) {
    this.is_user_chatting = is_user_chatting;
  }

  public boolean getIs_offline() {
    return is_offline;
  }

  public void setIs_offline(boolean is_offline) {
    this.is_offline = is_offline;
  }

  public String getRoom_no() {
    return room_no;
  }

  public void setRoom_no(String room_no) {
    this.room_no = room_no;
  }
}
