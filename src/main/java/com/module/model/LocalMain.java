/*
 * Data objects that Gson fills from JSON: LocalMain holds a list of Banner entries under the key
 * banners, and each Banner carries nine Strings bound to snake_case keys through SerializedName.
 * LocalMain$$Parcelable and LocalMain$Banner$$Parcelable reach these fields by their Java names
 * through reflection, so renaming a field here means changing the matching strings there. Getters
 * and setters pass values straight through without copying or checks.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalMain {

    @SerializedName("banners")
    @Expose
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getBanners.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * Static, so the parcel reader can create it with new LocalMain.Banner() without an enclosing
     * LocalMain.
     */
    public static class Banner {

        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("menu_type")
        @Expose
        private String menuType;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("url_alt_android")
        @Expose
        private String urlAltAndroid;
        @SerializedName("url_alt_ios")
        @Expose
        private String urlAltIos;
        @SerializedName("url_scheme_android")
        @Expose
        private String urlSchemeAndroid;
        @SerializedName("url_scheme_ios")
        @Expose
        private String urlSchemeIos;
        @SerializedName("url_web")
        @Expose
        private String urlWeb;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMenuType() {
            return menuType;
        }

        public void setMenuType(String menuType) {
            this.menuType = menuType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrlAltAndroid() {
            return urlAltAndroid;
        }

        public void setUrlAltAndroid(String urlAltAndroid) {
            this.urlAltAndroid = urlAltAndroid;
        }

        public String getUrlAltIos() {
            return urlAltIos;
        }

        public void setUrlAltIos(String urlAltIos) {
            this.urlAltIos = urlAltIos;
        }

        public String getUrlSchemeAndroid() {
            return urlSchemeAndroid;
        }

        public void setUrlSchemeAndroid(String urlSchemeAndroid) {
            this.urlSchemeAndroid = urlSchemeAndroid;
        }

        public String getUrlSchemeIos() {
            return urlSchemeIos;
        }

        public void setUrlSchemeIos(String urlSchemeIos) {
            this.urlSchemeIos = urlSchemeIos;
        }

        public String getUrlWeb() {
            return urlWeb;
        }

        public void setUrlWeb(String urlWeb) {
            this.urlWeb = urlWeb;
        }
    }

}
