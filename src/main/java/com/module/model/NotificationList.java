/*
 * Carries two values, an update flag and a booking count, filled from the JSON keys is_update and
 * total_booking, and also exposes them as a map through toMap. The Parcelable wrapper reads and
 * writes these fields by name, so any rename must be matched there.
 */
package com.module.model;

import com.module.model.MappableModel;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationList extends MappableModel {

  @Expose @SerializedName("is_update") private boolean is_update;
  @Expose @SerializedName("total_booking") private int total_booking;

  public boolean getIs_update() {
    return is_update;
  }

  public int getTotal_booking() {
    return total_booking;
  }

  public void setIs_update(boolean is_update) {
    this.is_update = is_update;
  }

  public void setTotal_booking(int total_booking) {
    this.total_booking = total_booking;
  }

  @Override public Map<String, Object> toMap() {
    HashMap<String, Object> result = new HashMap<>();
    // The map keys match the JSON names and the primitives are boxed, giving for example
    // {is_update=true, total_booking=3}.
    result.put("is_update", this.is_update);
    result.put("total_booking", this.total_booking);
    return result;
  }
}
