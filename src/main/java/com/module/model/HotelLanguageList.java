/*
 * Models a list of hotel languages as received from JSON. The outer class is itself an ArrayList,
 * so Gson can fill it directly from a JSON array. Each element is a HotelLanguage whose fields map
 * to the keys named in @SerializedName.
 */
package com.module.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelLanguageList  extends ArrayList<HotelLanguageList.HotelLanguage> {


    /**
     * One language entry. Boxed types let each value stay null when its JSON key is absent, and
     * the Parcelable wrapper writes such nulls as a -1 flag.
     */
    public static class HotelLanguage {

        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * Filled from the JSON key is_active. A null here stays distinct from false, both after
         * Gson parsing and after a round trip through a parcel.
         */
        @Expose
        @SerializedName("is_active")
        private Boolean isActive;
        @Expose
        @SerializedName("country_id")
        private Integer countryId;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Boolean getIsActive() {
            return isActive;
        }

        public void setIsActive(Boolean isActive) {
            this.isActive = isActive;
        }

        public Integer getCountryId() {
            return countryId;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }

    }
}
