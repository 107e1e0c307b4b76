/*
 * Moves a Chat through an Android Parcel by reading and writing its private fields by name via
 * Parceler's InjectionUtil. Booleans travel as ints, strings as parcel strings, and the nullable
 * create_date as a flag followed by an optional long. writeChatToParcel and readChatFromParcel
 * walk ten fields in the same order after an identity integer. An IdentityCollection scoped to one
 * pass turns repeats of the same Chat into back-references.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Chat$$Parcelable implements Parcelable, ParcelWrapper<Chat> {
    private Chat chat$$0;

    public static final Creator<Chat$$Parcelable> CREATOR = new Creator<Chat$$Parcelable>() {
        @Override
        public Chat$$Parcelable createFromParcel(Parcel parcel) {
            return new Chat$$Parcelable(readChatFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public Chat$$Parcelable[] newArray(int size) {
            return new Chat$$Parcelable[size];
        }
    };

    public Chat$$Parcelable(Chat chat$$2) {
        this.chat$$0 = chat$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeChatToParcel(this.chat$$0, parcel, flags, new IdentityCollection());
    }

    public static void writeChatToParcel(Chat chat$$1, Parcel parcel, int flags, IdentityCollection identitySet) {
        // getKey returns -1 for a Chat not yet seen in this pass; otherwise only its number is
        // written.
        int identity = identitySet.getKey(chat$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitySet.put(chat$$1));
        // Each boolean becomes 1 for true and 0 for false.
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, Chat.class, chat$$1, "is_admin").booleanValue() ? 1 : 0);
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, Chat.class, chat$$1, "is_read").booleanValue() ? 1 : 0);
        // chat_startUnread is parcelled even though Chat gives it no Gson annotations, so it
        // survives a Parcel round trip.
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, Chat.class, chat$$1, "chat_startUnread").booleanValue() ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, Chat.class, chat$$1, "chat_original"));
        parcel.writeString(InjectionUtil.getField(String.class, Chat.class, chat$$1, "chat"));
        parcel.writeString(InjectionUtil.getField(String.class, Chat.class, chat$$1, "chat_key"));
        parcel.writeString(InjectionUtil.getField(String.class, Chat.class, chat$$1, "call_from"));
        // -1 marks a null value, otherwise 1 is followed by the value
        if (InjectionUtil.getField(Long.class, Chat.class, chat$$1, "create_date") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // A create_date of 1000 goes out as the int 1 followed by the long 1000.
            parcel.writeLong(InjectionUtil.getField(Long.class, Chat.class, chat$$1, "create_date").longValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, Chat.class, chat$$1, "type"));
        parcel.writeString(InjectionUtil.getField(String.class, Chat.class, chat$$1, "call_to"));
    }

    public static Chat readChatFromParcel(Parcel parcel, IdentityCollection identitySet) {
        Long valueOf;
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Chat) identitySet.get(identity);
        }
        // Reserves a slot and stores the new Chat there before any of its fields are read.
        int identity2 = identitySet.reserve();
        Chat chat$$2 = new Chat();
        identitySet.put(identity2, chat$$2);
        // Only exactly 1 reads as true; any other int, including 0, reads as false.
        InjectionUtil.setField(Chat.class, chat$$2, "is_admin", parcel.readInt() == 1);
        InjectionUtil.setField(Chat.class, chat$$2, "is_read", parcel.readInt() == 1);
        InjectionUtil.setField(Chat.class, chat$$2, "chat_startUnread", parcel.readInt() == 1);
        InjectionUtil.setField(Chat.class, chat$$2, "chat_original", parcel.readString());
        // String reads follow the write order: chat_original, chat, chat_key, call_from, then the
        // create_date flag.
        InjectionUtil.setField(Chat.class, chat$$2, "chat", parcel.readString());
        InjectionUtil.setField(Chat.class, chat$$2, "chat_key", parcel.readString());
        InjectionUtil.setField(Chat.class, chat$$2, "call_from", parcel.readString());
        // A negative flag means no long follows, so create_date becomes null without anything more
        // being read.
        if (parcel.readInt() < 0) {
            valueOf = null;
        } else {
            valueOf = Long.valueOf(parcel.readLong());
        }
        InjectionUtil.setField(Chat.class, chat$$2, "create_date", valueOf);
        InjectionUtil.setField(Chat.class, chat$$2, "type", parcel.readString());
        InjectionUtil.setField(Chat.class, chat$$2, "call_to", parcel.readString());
        // The parcel's identity is registered only after all fields are read, mapping later
        // references in this pass to this instance.
        identitySet.put(identity, chat$$2);
        return chat$$2;
    }

    @Override
    public Chat getParcel() {
        return this.chat$$0;
    }
}
