/*
 * Gson model of a places list. The google_places array becomes GooglePlace entries, and each has a
 * Geometry that wraps a Location of lat and lng. EmergencyDetail reuses Geometry, and
 * UtilityListByType extends this class.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nearby emergency places of one type.
 */
public class EmergencyListByType {

    @Expose @SerializedName("google_places") private List<GooglePlace> googlePlaces;

    public List<GooglePlace> getGooglePlaces() { return googlePlaces; }

    public static class GooglePlace {
        @Expose @SerializedName("place_id") private String placeId;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("vicinity") private String vicinity;
        /**
         * Kept as the text the JSON gives; no number is parsed here.
         */
        @Expose @SerializedName("distance") private String distance;
        @Expose @SerializedName("geometry") private Geometry geometry;

        public String getPlaceId() { return placeId; }
        public String getName() { return name; }
        public String getVicinity() { return vicinity; }
        public String getDistance() { return distance; }
        public Geometry getGeometry() { return geometry; }
    }

    public static class Geometry {
        @Expose @SerializedName("location") private Location location;

        public Location getLocation() { return location; }
    }

    public static class Location {
        /**
         * Primitive doubles, so a missing lat or lng reads as 0.0, not null.
         */
        @Expose @SerializedName("lat") private double lat;
        @Expose @SerializedName("lng") private double lng;

        public double getLat() { return lat; }
        public double getLng() { return lng; }
    }
}
