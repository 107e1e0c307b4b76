package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The details of one utility place.
 */
public class UtilityDetail {

    @Expose @SerializedName("google_place_detail") private GooglePlaceDetail googlePlaceDetail;

    public GooglePlaceDetail getGooglePlaceDetail() { return googlePlaceDetail; }

    public static class GooglePlaceDetail {
        @Expose @SerializedName("international_phone_number") private String internationalPhoneNumber;
        @Expose @SerializedName("formatted_phone_number") private String formattedPhoneNumber;
        @Expose @SerializedName("vicinity") private String vicinity;
        @Expose @SerializedName("geometry") private UtilityListByType.Geometry geometry;

        public String getInternationalPhoneNumber() { return internationalPhoneNumber; }
        public String getFormattedPhoneNumber() { return formattedPhoneNumber; }
        public String getVicinity() { return vicinity; }
        public UtilityListByType.Geometry getGeometry() { return geometry; }
    }
}
