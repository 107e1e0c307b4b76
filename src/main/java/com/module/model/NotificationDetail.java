/*
 * Holds notification detail data: an id, a list of covers and a list of tab menus, each tab with
 * nested contact and location content. Gson maps JSON keys such as noti_id, tab_menu and
 * open_hours to these fields through @SerializedName, and @Expose includes them when Gson is set
 * to require that annotation. The Parcelable wrappers build these classes with their no-argument
 * constructors and read and write the private fields by their Java names, so any field rename must
 * be matched there.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetail {

  /**
   * The lists start null, not empty, so callers of getCover and getTabMenu must allow null; the
   * parcel keeps null apart from an empty list.
   */
  @Expose @SerializedName("cover") private List<Cover> cover = null;
  /**
   * The JSON key is noti_id, but the wrapper looks the field up by the string notiId, so the Java
   * name matters too.
   */
  @Expose @SerializedName("noti_id") private String notiId;
  @Expose @SerializedName("tab_menu") private List<TabMenu> tabMenu = null;

  public List<Cover> getCover() {
    return cover;
  }

  public String getNotiId() {
    return notiId;
  }

  public List<TabMenu> getTabMenu() {
    return tabMenu;
  }

  /**
   * Stores the list reference as given, so later changes to that list are seen through getCover.
   */
  public void setCover(List<Cover> cover) {
    this.cover = cover;
  }

  public void setNotiId(String notiId) {
    this.notiId = notiId;
  }

  public void setTabMenu(List<TabMenu> tabMenu) {
    this.tabMenu = tabMenu;
  }

  /**
   * Static nested, so it can be created without an outer NotificationDetail, as the tab reader
   * does with new TabMenu().
   */
  public static class TabMenu {

    @Expose @SerializedName("content") private Content content;
    @Expose @SerializedName("content_type") private String contentType;
    /**
     * Boolean objects rather than primitives, so an absent flag stays null instead of false
     * through both Gson and the parcel.
     */
    @Expose @SerializedName("display_button_freecall") private Boolean displayButtonFreecall;
    @Expose @SerializedName("display_button_navigo") private Boolean displayButtonNavigo;
    @Expose @SerializedName("name") private String name;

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
     * Static nested for the same reason, so the Content reader can call new Content() directly.
     */
    public static class Content {

      @Expose @SerializedName("address") private String address;
      @Expose @SerializedName("description") private String description;
      @Expose @SerializedName("email") private String email;
      /**
       * Double rather than double, so a missing coordinate stays null instead of 0.0.
       */
      @Expose @SerializedName("latitude") private Double latitude;
      @Expose @SerializedName("longitude") private Double longitude;
      @Expose @SerializedName("open_hours") private String openHours;
      @Expose @SerializedName("phone") private String phone;
      @Expose @SerializedName("title") private String title;
      @Expose @SerializedName("website") private String website = null;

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

      public Double getLongitude() {
        return longitude;
      }

      public String getOpenHours() {
        return openHours;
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

      public void setLongitude(Double longitude) {
        this.longitude = longitude;
      }

      public void setOpenHours(String openHours) {
        this.openHours = openHours;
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
