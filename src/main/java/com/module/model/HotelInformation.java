/*
 * Holds hotel data parsed from JSON by Gson: top-level hotel fields, a list of cover strings and a
 * list of TabMenu entries, each holding one Content with contact and location details.
 * @SerializedName maps snake_case keys such as content_type and tab_menu to these fields. The
 * Parcelable wrappers copy the same fields by name when the objects pass between Android
 * components. Every value is a nullable reference, so callers must handle missing data.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-arg constructor is needed, since readHotelInformation calls new
 * HotelInformation(); adding another constructor means declaring a no-arg one as well.
 */
public class HotelInformation {

  @SerializedName("content_type")
  @Expose
  private String contentType;
  @SerializedName("id")
  @Expose
  private String id;
  /**
   * Double rather than double so an absent coordinate stays null; the Parcelable wrapper writes a
   * -1 marker for that case.
   */
  @SerializedName("latitude")
  @Expose
  private Double latitude;
  @SerializedName("longitude")
  @Expose
  private Double longitude;
  @SerializedName("title")
  @Expose
  private String title;
  /**
   * Starts as null, not an empty list: JSON without a cover key leaves it null, and the wrapper
   * keeps that null across a parcel.
   */
  @SerializedName("cover")
  @Expose
  private List<String> cover = null;
  @SerializedName("tab_menu")
  @Expose
  private List<TabMenu> tabMenu = null;

  public String getContentType() {
    return contentType;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this object.
   */
  public List<String> getCover() {
    return cover;
  }

  public String getId() {
    return id;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public List<TabMenu> getTabMenu() {
    return tabMenu;
  }

  public String getTitle() {
    return title;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setCover(List<String> cover) {
    this.cover = cover;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setTabMenu(List<TabMenu> tabMenu) {
    this.tabMenu = tabMenu;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  /**
   * Static nested, so Gson and the wrapper can create it through its no-arg constructor without an
   * enclosing HotelInformation.
   */
  public static class TabMenu {

    @SerializedName("content")
    @Expose
    private Content content;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    /**
     * Boolean rather than boolean so a missing flag stays null; the wrapper encodes null, true and
     * false as -1, (1, 1) and (1, 0).
     */
    @SerializedName("display_button_freecall")
    @Expose
    private Boolean displayButtonFreecall;
    @SerializedName("display_button_navigo")
    @Expose
    private Boolean displayButtonNavigo;
    @SerializedName("name")
    @Expose
    private String name;

    public Content getContent() {
      return content;
    }

    public String getContentType() {
      return contentType;
    }

    public Boolean getDisplayButtonFreecall() {
      return displayButtonFreecall;
    }

    public Boolean getDisplayButtonNavigo() {
      return displayButtonNavigo;
    }

    public String getName() {
      return name;
    }

    public void setContent(Content content) {
      this.content = content;
    }

    public void setContentType(String contentType) {
      this.contentType = contentType;
    }

    public void setDisplayButtonFreecall(Boolean displayButtonFreecall) {
      this.displayButtonFreecall = displayButtonFreecall;
    }

    public void setDisplayButtonNavigo(Boolean displayButtonNavigo) {
      this.displayButtonNavigo = displayButtonNavigo;
    }

    public void setName(String name) {
      this.name = name;
    }


    /**
     * The leaf of the model, holding contact and location details; the Content wrapper copies
     * every field here by name, so renaming one requires the matching change there.
     */
    public static class Content {

      @SerializedName("address")
      @Expose
      private String address;
      @SerializedName("description")
      @Expose
      private String description;
      @SerializedName("email")
      @Expose
      private String email;
      /**
       * Nullable like the hotel's coordinates, so one without a location keeps both values null
       * through Gson and the parcel.
       */
      @SerializedName("latitude")
      @Expose
      private Double latitude;
      @SerializedName("location_name")
      @Expose
      private String locationName;
      @SerializedName("longitude")
      @Expose
      private Double longitude;
      @SerializedName("phone")
      @Expose
      private String phone;
      @SerializedName("title")
      @Expose
      private String title;
      @SerializedName("website")
      @Expose
      private String website;

      public String getAddress() {
        return address;
      }

      public String getDescription() {
        return description;
      }

      public String getEmail() {
        return email;
      }

      public Double getLatitude() {
        return latitude;
      }

      public String getLocationName() {
        return locationName;
      }

      public Double getLongitude() {
        return longitude;
      }

      public String getPhone() {
        return phone;
      }

      public String getTitle() {
        return title;
      }

      public String getWebsite() {
        return website;
      }

      public void setAddress(String address) {
        this.address = address;
      }

      public void setDescription(String description) {
        this.description = description;
      }

      public void setEmail(String email) {
        this.email = email;
      }

      public void setLatitude(Double latitude) {
        this.latitude = latitude;
      }

      public void setLocationName(String locationName) {
        this.locationName = locationName;
      }

      public void setLongitude(Double longitude) {
        this.longitude = longitude;
      }

      public void setPhone(String phone) {
        this.phone = phone;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public void setWebsite(String website) {
        this.website = website;
      }

    }
  }
}
