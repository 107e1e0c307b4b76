/*
 * Holds a hotel's configuration as mapped from JSON by Gson, and is converted to and from Android
 * Parcels by the $$Parcelable wrapper classes. Each class is a plain set of private fields with
 * getters and setters. @SerializedName ties each field to a snake_case JSON key, and @Expose marks
 * it for a Gson instance that excludes unannotated fields. The wrappers read and set these private
 * fields by their literal names and instantiate every class through a no-argument constructor.
 * Renaming a field or replacing the implicit constructor therefore needs matching changes in those
 * wrappers.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level configuration: scalar settings, nullable Boolean switches, lists of covers, menus and
 * ads, and the nested Local and TabMenu sections. Nothing is validated; every getter returns
 * exactly what Gson, a setter or the Parcelable reader stored, including null.
 */
public class HotelConfiguration {


    /**
     * Maps to the JSON key chat_enable. It is a Boolean rather than a boolean, so a missing key
     * stays null; the parcel wrapper keeps that null with a -1 flag.
     */
    @Expose
    @SerializedName("chat_enable")
    private Boolean chatEnable;
    /**
     * Maps to the JSON key color_primary and is kept as the raw string; no parsing happens in this
     * class.
     */
    @Expose
    @SerializedName("color_primary")
    private String colorPrimary;
    /**
     * Maps to the JSON key color_secondary and is stored unparsed, like colorPrimary.
     */
    @Expose
    @SerializedName("color_secondary")
    private String colorSecondary;
    /**
     * Maps to the JSON key free_call_enable. It is null when absent and keeps that null through
     * parceling, like chatEnable.
     */
    @Expose
    @SerializedName("free_call_enable")
    private Boolean freeCallEnable;
    /**
     * Maps to the JSON key hotel_ads; the explicit null equals the default. If the key is missing,
     * the list stays null and the parcel writes -1 for it, so callers must check for null rather
     * than assume an empty list.
     */
    @Expose
    @SerializedName("hotel_ads")
    private List<HotelAd> hotelAds = null;
    /**
     * Maps to the JSON key hotel_cover, a list of strings. Null and empty are distinct both here
     * and in the parcel, where they become -1 and 0.
     */
    @Expose
    @SerializedName("hotel_cover")
    private List<String> hotelCover = null;
    /**
     * Maps to the JSON key hotel_name; null when missing.
     */
    @Expose
    @SerializedName("hotel_name")
    private String hotelName;
    /**
     * Maps to the JSON key hotel_thumbnail; a single string, whereas hotelCover holds a list.
     */
    @Expose
    @SerializedName("hotel_thumbnail")
    private String hotelThumbnail;
    /**
     * Maps to the JSON key id and is held as a String.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Maps to the JSON key local, a nested object; null when the key is absent.
     */
    @Expose
    @SerializedName("local")
    private Local local;
    /**
     * Maps to the JSON key menu, an ordered list of Menu entries. The parcel keeps the order and
     * one object per identity, so repeated references survive a round trip as one instance.
     */
    @Expose
    @SerializedName("menu")
    private List<Menu> menu = null;
    /**
     * Maps to the JSON key tab_menu, the section holding the five Boolean switches.
     */
    @Expose
    @SerializedName("tab_menu")
    private TabMenu tabMenu;
    /**
     * The field name keeps the underscore of its JSON key. The parcel wrapper looks it up by this
     * literal name, so renaming it requires the same change there.
     */
    @Expose
    @SerializedName("welcome_message")
    private String welcome_message;

    public Boolean getChatEnable() {
        return chatEnable;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorSecondary() {
        return colorSecondary;
    }

    public Boolean getFreeCallEnable() {
        return freeCallEnable;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this
     * configuration too.
     */
    public List<HotelAd> getHotelAds() {
        return hotelAds;
    }

    public List<String> getHotelCover() {
        return hotelCover;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelThumbnail() {
        return hotelThumbnail;
    }

    public String getId() {
        return id;
    }

    public Local getLocal() {
        return local;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public TabMenu getTabMenu() {
        return tabMenu;
    }

    /**
     * The accessor name follows the underscored field name.
     */
    public String getWelcome_message() {
        return welcome_message;
    }

    /**
     * Setters store whatever they are given, null included, with no checks.
     */
    public void setChatEnable(Boolean chatEnable) {
        this.chatEnable = chatEnable;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public void setColorSecondary(String colorSecondary) {
        this.colorSecondary = colorSecondary;
    }

    public void setFreeCallEnable(Boolean freeCallEnable) {
        this.freeCallEnable = freeCallEnable;
    }

    /**
     * Stores the caller's list reference as is, so a later change to that list shows up here.
     */
    public void setHotelAds(List<HotelAd> hotelAds) {
        this.hotelAds = hotelAds;
    }

    public void setHotelCover(List<String> hotelCover) {
        this.hotelCover = hotelCover;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelThumbnail(String hotelThumbnail) {
        this.hotelThumbnail = hotelThumbnail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    /**
     * Stores the list reference. The Parcelable writer later iterates whatever list is held here,
     * and it writes null as -1.
     */
    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    public void setTabMenu(TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    public void setWelcome_message(String welcome_message) {
        this.welcome_message = welcome_message;
    }

    /**
     * Holds five nullable switches, each null when its JSON key is absent. Callers must decide
     * what null means, because unboxing a null Boolean throws NullPointerException.
     */
    public static class TabMenu {

        @Expose
        @SerializedName("menu_deals_enable")
        private Boolean menuDealsEnable;

        @Expose
        @SerializedName("menu_hotel_enable")
        private Boolean menuHotelEnable;

        @Expose
        @SerializedName("menu_local_enable")
        private Boolean menuLocalEnable;

        @Expose
        @SerializedName("menu_notifications_enable")
        private Boolean menuNotificationsEnable;

        @Expose
        @SerializedName("menu_tours_enable")
        private Boolean menuToursEnable;


        /**
         * Returns null, not false, when the key was missing.
         */
        public Boolean getMenuDealsEnable() {
            return menuDealsEnable;
        }

        public Boolean getMenuHotelEnable() {
            return menuHotelEnable;
        }

        public Boolean getMenuLocalEnable() {
            return menuLocalEnable;
        }

        public Boolean getMenuNotificationsEnable() {
            return menuNotificationsEnable;
        }

        public Boolean getMenuToursEnable() {
            return menuToursEnable;
        }

        public void setMenuDealsEnable(Boolean menuDealsEnable) {
            this.menuDealsEnable = menuDealsEnable;
        }

        public void setMenuHotelEnable(Boolean menuHotelEnable) {
            this.menuHotelEnable = menuHotelEnable;
        }

        public void setMenuLocalEnable(Boolean menuLocalEnable) {
            this.menuLocalEnable = menuLocalEnable;
        }

        public void setMenuNotificationsEnable(Boolean menuNotificationsEnable) {
            this.menuNotificationsEnable = menuNotificationsEnable;
        }

        public void setMenuToursEnable(Boolean menuToursEnable) {
            this.menuToursEnable = menuToursEnable;
        }
    }

    /**
     * Groups four nested objects. The declaration order here is unrelated to the order the Local
     * parcel wrapper writes them, which is fixed in that wrapper.
     */
    public static class Local {

        /**
         * Maps to the JSON key link_navigo; null when absent.
         */
        @Expose
        @SerializedName("link_navigo")
        private LinkNavigo linkNavigo;

        @Expose
        @SerializedName("link_travigo")
        private LinkTravigo linkTravigo;

        @Expose
        @SerializedName("link_trip_advisor")
        private LinkTripAdvisor linkTripAdvisor;


        @Expose
        @SerializedName("whats_on")
        private WhatsOn whatsOn;

        public LinkNavigo getLinkNavigo() {
            return linkNavigo;
        }

        public LinkTravigo getLinkTravigo() {
            return linkTravigo;
        }

        public LinkTripAdvisor getLinkTripAdvisor() {
            return linkTripAdvisor;
        }

        public WhatsOn getWhatsOn() {
            return whatsOn;
        }

        public void setLinkNavigo(LinkNavigo linkNavigo) {
            this.linkNavigo = linkNavigo;
        }

        public void setLinkTravigo(LinkTravigo linkTravigo) {
            this.linkTravigo = linkTravigo;
        }

        public void setLinkTripAdvisor(LinkTripAdvisor linkTripAdvisor) {
            this.linkTripAdvisor = linkTripAdvisor;
        }

        public void setWhatsOn(WhatsOn whatsOn) {
            this.whatsOn = whatsOn;
        }


        /**
         * Holds seven optional string fields, each null when its JSON key is missing, stored as
         * received with no checking.
         */
        public static class LinkNavigo {

            @Expose
            @SerializedName("cover")
            private String cover;

            @Expose
            @SerializedName("description")
            private String description;

            @Expose
            @SerializedName("name")
            private String name;

            /**
             * Maps to the JSON key url_alt_android. The parcel wrapper writes this field fifth,
             * after urlAltIos.
             */
            @Expose
            @SerializedName("url_alt_android")
            private String urlAltAndroid;

            @Expose
            @SerializedName("url_alt_ios")
            private String urlAltIos;

            @Expose
            @SerializedName("url_scheme_android")
            private String urlSchemeAndroid;

            @Expose
            @SerializedName("url_scheme_ios")
            private String urlSchemeIos;

            /**
             * Plain accessor; returns null when cover was missing from the JSON.
             */
            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public String getUrlAltAndroid() {
                return urlAltAndroid;
            }

            public String getUrlAltIos() {
                return urlAltIos;
            }

            public String getUrlSchemeAndroid() {
                return urlSchemeAndroid;
            }

            public String getUrlSchemeIos() {
                return urlSchemeIos;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlAltAndroid(String urlAltAndroid) {
                this.urlAltAndroid = urlAltAndroid;
            }

            public void setUrlAltIos(String urlAltIos) {
                this.urlAltIos = urlAltIos;
            }

            public void setUrlSchemeAndroid(String urlSchemeAndroid) {
                this.urlSchemeAndroid = urlSchemeAndroid;
            }

            public void setUrlSchemeIos(String urlSchemeIos) {
                this.urlSchemeIos = urlSchemeIos;
            }
        }


        /**
         * Uses the same seven JSON keys as LinkNavigo but is a separate class, so Gson and the
         * Parcelable wrappers treat the two independently. A field added to one is not added to
         * the other.
         */
        public static class LinkTravigo {

            @Expose
            @SerializedName("cover")
            private String cover;

            @Expose
            @SerializedName("description")
            private String description;

            @Expose
            @SerializedName("name")
            private String name;

            @Expose
            @SerializedName("url_alt_android")
            private String urlAltAndroid;

            @Expose
            @SerializedName("url_alt_ios")
            private String urlAltIos;

            @Expose
            @SerializedName("url_scheme_android")
            private String urlSchemeAndroid;

            @Expose
            @SerializedName("url_scheme_ios")
            private String urlSchemeIos;

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public String getUrlAltAndroid() {
                return urlAltAndroid;
            }

            public String getUrlAltIos() {
                return urlAltIos;
            }

            public String getUrlSchemeAndroid() {
                return urlSchemeAndroid;
            }

            public String getUrlSchemeIos() {
                return urlSchemeIos;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlAltAndroid(String urlAltAndroid) {
                this.urlAltAndroid = urlAltAndroid;
            }

            public void setUrlAltIos(String urlAltIos) {
                this.urlAltIos = urlAltIos;
            }

            public void setUrlSchemeAndroid(String urlSchemeAndroid) {
                this.urlSchemeAndroid = urlSchemeAndroid;
            }

            public void setUrlSchemeIos(String urlSchemeIos) {
                this.urlSchemeIos = urlSchemeIos;
            }
        }


        /**
         * A third class with the same seven JSON keys. Its wrapper is the first of the four that
         * Local writes.
         */
        public static class LinkTripAdvisor {

            @Expose
            @SerializedName("cover")
            private String cover;

            @Expose
            @SerializedName("description")
            private String description;

            @Expose
            @SerializedName("name")
            private String name;

            @Expose
            @SerializedName("url_alt_android")
            private String urlAltAndroid;

            @Expose
            @SerializedName("url_alt_ios")
            private String urlAltIos;

            @Expose
            @SerializedName("url_scheme_android")
            private String urlSchemeAndroid;

            @Expose
            @SerializedName("url_scheme_ios")
            private String urlSchemeIos;

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public String getUrlAltAndroid() {
                return urlAltAndroid;
            }

            public String getUrlAltIos() {
                return urlAltIos;
            }

            public String getUrlSchemeAndroid() {
                return urlSchemeAndroid;
            }

            public String getUrlSchemeIos() {
                return urlSchemeIos;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlAltAndroid(String urlAltAndroid) {
                this.urlAltAndroid = urlAltAndroid;
            }

            public void setUrlAltIos(String urlAltIos) {
                this.urlAltIos = urlAltIos;
            }

            public void setUrlSchemeAndroid(String urlSchemeAndroid) {
                this.urlSchemeAndroid = urlSchemeAndroid;
            }

            public void setUrlSchemeIos(String urlSchemeIos) {
                this.urlSchemeIos = urlSchemeIos;
            }
        }

        /**
         * Holds only cover, name and description, with JSON keys of the same names; each is null
         * when missing.
         */
        public static class WhatsOn {

            @Expose
            @SerializedName("cover")
            private String cover;

            @Expose
            @SerializedName("description")
            private String description;

            @Expose
            @SerializedName("name")
            private String name;

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }
        }


    }

    /**
     * One entry of the top-level menu list. groupId is an Integer, so a missing group_id stays
     * null, which the Menu wrapper encodes separately from any numeric value.
     */
    public static class Menu {

        @Expose
        @SerializedName("content_type")
        private String contentType;
        /**
         * Maps to the JSON key group_id. It is a boxed Integer, so unboxing it to int when null
         * throws NullPointerException.
         */
        @Expose
        @SerializedName("group_id")
        private Integer groupId;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("name")
        private String name;

        public String getContentType() {
            return contentType;
        }

        /**
         * May return null; compare with equals or check for null before unboxing.
         */
        public Integer getGroupId() {
            return groupId;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        /**
         * Accepts null, which the Menu wrapper writes as a lone -1.
         */
        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One entry of hotel_ads: three strings mapped from keys of the same names.
     */
    public static class HotelAd {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        /**
         * Returns the value exactly as stored; null when the JSON omitted url.
         */
        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }
}
