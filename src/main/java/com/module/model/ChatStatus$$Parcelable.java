/*
 * Writes a ChatStatus into an Android Parcel and rebuilds it from one, moving its private fields
 * by name through InjectionUtil rather than through its setters. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection, so identity numbers mean something only within a single
 * parcel. writeInstance emits an identity int followed by ten fields. readFromParcel must consume
 * them in exactly the same order and with the same encodings, or every later value is misread.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatStatus$$Parcelable implements Parcelable, ParcelWrapper<ChatStatus> {
  private ChatStatus chatStatus;

  public static final Creator<ChatStatus$$Parcelable> CREATOR = new Creator<ChatStatus$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override public ChatStatus$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts with an empty identity map, so identities from other parcels never
      // match here.
      return new ChatStatus$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
    }

    @Override public ChatStatus$$Parcelable[] newArray(int size) {
      return new ChatStatus$$Parcelable[size];
    }
  };

  public static ChatStatus readFromParcel(Parcel parcel, IdentityCollection identityMap) {
    // An identity already in the map means this object was written earlier in the same parcel. In
    // that case no fields follow in the stream, and the earlier instance is returned.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ChatStatus) identityMap.get(identity);
    }
    // The new object is registered under a reserved key before any field is read. It is stored
    // under the parcel's identity only once it is complete.
    int key = identityMap.reserve();
    ChatStatus instance = new ChatStatus();
    identityMap.put(key, instance);
    InjectionUtil.setField(ChatStatus.class, instance, "latest_chat", parcel.readString());
    // Booleans travel as ints, and only 1 reads back as true.
    InjectionUtil.setField(ChatStatus.class, instance, "is_offline", parcel.readInt() == 1);
    InjectionUtil.setField(ChatStatus.class, instance, "is_user_chatting", parcel.readInt() == 1);
    InjectionUtil.setField(ChatStatus.class, instance, "unread_admin_count", parcel.readInt());
    InjectionUtil.setField(ChatStatus.class, instance, "key_firebase", parcel.readString());
    InjectionUtil.setField(ChatStatus.class, instance, "unread_user_count", parcel.readInt());
    InjectionUtil.setField(ChatStatus.class, instance, "room_no", parcel.readString());
    InjectionUtil.setField(ChatStatus.class, instance, "is_admin_chatting", parcel.readInt() == 1);
    InjectionUtil.setField(ChatStatus.class, instance, "is_user_welcome", parcel.readInt() == 1);
    // A negative marker means null and no long follows; otherwise a long is read, e.g. 1 then 42
    // gives 42.
    InjectionUtil.setField(ChatStatus.class, instance, "update_date", parcel.readInt() < 0 ? null : parcel.readLong());
    identityMap.put(identity, instance);
    return instance;
  }

  public ChatStatus$$Parcelable(ChatStatus chatStatus) {
    this.chatStatus = chatStatus;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeInstance(chatStatus, parcel, flags, new IdentityCollection());
  }

  public static void writeInstance(ChatStatus chatStatus,Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written. Otherwise only the identity is written, so
    // a repeated reference costs one int.
    int identity = identityMap.getKey(chatStatus);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the identity that readFromParcel reads first. The field order below must match
      // the reads there.
      parcel.writeInt(identityMap.put(chatStatus));
      parcel.writeString(InjectionUtil.getField(String.class, ChatStatus.class, chatStatus, "latest_chat"));
      parcel.writeInt(InjectionUtil.getField(boolean.class, ChatStatus.class, chatStatus, "is_offline") ? 1 : 0);
      parcel.writeInt(InjectionUtil.getField(boolean.class, ChatStatus.class, chatStatus, "is_user_chatting") ? 1 : 0);
      parcel.writeInt(InjectionUtil.getField(int.class, ChatStatus.class, chatStatus, "unread_admin_count"));
      parcel.writeString(InjectionUtil.getField(String.class, ChatStatus.class, chatStatus, "key_firebase"));
      parcel.writeInt(InjectionUtil.getField(int.class, ChatStatus.class, chatStatus, "unread_user_count"));
      parcel.writeString(InjectionUtil.getField(String.class, ChatStatus.class, chatStatus, "room_no"));
      parcel.writeInt(InjectionUtil.getField(boolean.class, ChatStatus.class, chatStatus, "is_admin_chatting") ? 1 : 0);
      parcel.writeInt(InjectionUtil.getField(boolean.class, ChatStatus.class, chatStatus, "is_user_welcome") ? 1 : 0);
      // -1 marks a null update_date; 1 is followed by the long value.
      if (InjectionUtil.getField(Long.class, ChatStatus.class, chatStatus, "update_date") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(InjectionUtil.getField(Long.class, ChatStatus.class, chatStatus, "update_date").longValue());
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public ChatStatus getParcel() {
    return chatStatus;
  }
}
