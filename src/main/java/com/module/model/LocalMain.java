package com.module.model;

import java.util.List;

import v9.a_2;
import v9.c_2;

/**
 * Holds the banner list. It stays null when never set, and the parcel wrapper keeps null distinct
 * from an empty list.
 */
public class LocalMain {

    @c_2("banners")
    @a_2
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * Static nested, so it can be built without a LocalMain instance, as the parcel reader does.
     * All fields are strings and each may be null.
     */
    public static class Banner {

        @c_2("cover")
        @a_2
        private String cover;
        @c_2("description")
        @a_2
        private String description;
        @c_2("menu_type")
        @a_2
        private String menuType;
        @c_2("name")
        @a_2
        private String name;
        @c_2("url_alt_android")
        @a_2
        private String urlAltAndroid;
        @c_2("url_alt_ios")
        @a_2
        private String urlAltIos;
        @c_2("url_scheme_android")
        @a_2
        private String urlSchemeAndroid;
        @c_2("url_scheme_ios")
        @a_2
        private String urlSchemeIos;
        @c_2("url_web")
        @a_2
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
