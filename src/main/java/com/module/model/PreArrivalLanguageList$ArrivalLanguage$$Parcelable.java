/*
 * Writes and reads a PreArrivalLanguageList.ArrivalLanguage as a flat Parcel record, reaching its
 * fields by name through InjectionUtil. After the identity int come four strings: checkInLink,
 * then the inherited img, code and name. Three nullable values follow: id, isActive and countryId.
 * The parcel holds no field names, so read must consume the values in exactly the order write
 * produced them. An instance that repeats within one IdentityCollection is written as its identity
 * alone and read back as the object already built.
 */
package com.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreArrivalLanguageList$ArrivalLanguage$$Parcelable implements Parcelable, ParcelWrapper<PreArrivalLanguageList.ArrivalLanguage> {
  private PreArrivalLanguageList.ArrivalLanguage arrivalLanguage;

  public static final Parcelable.Creator<PreArrivalLanguageList$ArrivalLanguage$$Parcelable> CREATOR = new Creator<PreArrivalLanguageList$ArrivalLanguage$$Parcelable>() {
    @Override
    public PreArrivalLanguageList$ArrivalLanguage$$Parcelable createFromParcel(Parcel parcel) {
      return new PreArrivalLanguageList$ArrivalLanguage$$Parcelable(PreArrivalLanguageList$ArrivalLanguage$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PreArrivalLanguageList$ArrivalLanguage$$Parcelable[] newArray(int size) {
      return new PreArrivalLanguageList$ArrivalLanguage$$Parcelable[size];
    }
  };

  public PreArrivalLanguageList$ArrivalLanguage$$Parcelable(PreArrivalLanguageList.ArrivalLanguage arrivalLanguage) {
    this.arrivalLanguage = arrivalLanguage;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts with an empty IdentityCollection, so back-references only reach
    // within one writeToParcel call.
    write(arrivalLanguage, parcel, flags, new IdentityCollection());
  }

  public static void write(PreArrivalLanguageList.ArrivalLanguage arrivalLanguage, Parcel parcel, int flags, IdentityCollection identityMap) {
    // An identity of -1 from getKey means this instance has not yet been written through this
    // collection.
    int identity = identityMap.getKey(arrivalLanguage);
    if (identity != -1) {
      // Instance already written: only its identity goes to the parcel
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(arrivalLanguage));
      // checkInLink is looked up on ArrivalLanguage, while the fields below are looked up on
      // HotelLanguageList.HotelLanguage, the superclass that declares them.
      parcel.writeString(InjectionUtil.getField(String.class, PreArrivalLanguageList.ArrivalLanguage.class, arrivalLanguage, "checkInLink"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "img"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "code"));
      parcel.writeString(InjectionUtil.getField(String.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "name"));
      // Nullable values are prefixed with -1 (null) or 1 (present)
      if (InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "id") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "id"));
      }
      if (InjectionUtil.getField(Boolean.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "isActive") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Example: isActive false writes 1 then 0, and isActive true writes 1 then 1.
        parcel.writeInt(InjectionUtil.getField(Boolean.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "isActive") ? 1 : 0);
      }
      if (InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "countryId") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(InjectionUtil.getField(Integer.class, HotelLanguageList.HotelLanguage.class, arrivalLanguage, "countryId"));
      }
    }
  }

  public static PreArrivalLanguageList.ArrivalLanguage read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PreArrivalLanguageList.ArrivalLanguage) identityMap.get(identity);
    } else {
      // The object is registered under the reserved key before its fields are read, and under the
      // parcel identity only afterwards, once it is complete.
      int key = identityMap.reserve();
      PreArrivalLanguageList.ArrivalLanguage arrivalLanguage = new PreArrivalLanguageList.ArrivalLanguage();
      identityMap.put(key, arrivalLanguage);
      InjectionUtil.setField(PreArrivalLanguageList.ArrivalLanguage.class, arrivalLanguage, "checkInLink", parcel.readString());
      InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, arrivalLanguage, "img", parcel.readString());
      InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, arrivalLanguage, "code", parcel.readString());
      InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, arrivalLanguage, "name", parcel.readString());
      // The ternary reads the flag first and reads the value only when the flag is not negative. A
      // parcel holding 1, 7 gives id 7 and consumes two ints. A parcel holding -1 gives null and
      // consumes one int, which leaves the next int for isActive.
      Integer id = parcel.readInt() < 0 ? null : parcel.readInt();
      InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, arrivalLanguage, "id", id);
      // After a flag of 1, a stored value of 1 becomes true and any other value becomes false.
      Boolean isActive = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
      InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, arrivalLanguage, "isActive", isActive);
      Integer countryId = parcel.readInt() < 0 ? null : parcel.readInt();
      InjectionUtil.setField(HotelLanguageList.HotelLanguage.class, arrivalLanguage, "countryId", countryId);
      identityMap.put(identity, arrivalLanguage);
      return arrivalLanguage;
    }
  }

  @Override
  public PreArrivalLanguageList.ArrivalLanguage getParcel() {
    return arrivalLanguage;
  }
}
