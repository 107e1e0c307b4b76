/*
 * Holds a list of ArrivalLanguage entries, each adding a checkInLink string, read from the JSON
 * key of that name, to the fields inherited from HotelLanguage.
 */
package com.module.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreArrivalLanguageList extends ArrayList<PreArrivalLanguageList.ArrivalLanguage> {

    public static class ArrivalLanguage extends HotelLanguageList.HotelLanguage {
        @Expose
        @SerializedName("checkInLink")
        private String checkInLink;

        public String getCheckInLink() {
            return checkInLink;
        }
    }
}
