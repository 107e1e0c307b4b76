/*
 * Holds whether the user is in an area, filled by Gson from the JSON key in_area.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserArea {
  @Expose
  @SerializedName("in_area")
  private boolean inArea;

  public boolean isInArea() {
    return inArea;
  }

  public void setInArea(boolean inArea) {
    this.inArea = inArea;
  }
}
