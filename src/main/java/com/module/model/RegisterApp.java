/*
 * Holds the result of registering the app for a guest, as mapped by Gson: an in_area flag and a
 * nested GuestInfo with hotel, room, token and identity details. The $$Parcelable classes read and
 * write both classes' fields by Java name, so a renamed field must be matched there.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterApp {
    /**
     * Starts null and stays null when the JSON has no guest_info key.
     */
    @Expose
    @SerializedName("guest_info")
    private RegisterApp.GuestInfo guestInfo = null;
    /**
     * A primitive, so it stays false until it is set or read as true.
     */
    @Expose
    @SerializedName("in_area")
    private boolean inArea;

    public RegisterApp.GuestInfo getGuestInfo() {
        return guestInfo;
    }

    public boolean isInArea() {
        return inArea;
    }

    public void setGuestInfo(RegisterApp.GuestInfo guestInfo) {
        this.guestInfo = guestInfo;
    }

    public void setInArea(boolean inArea) {
        this.inArea = inArea;
    }

    public static class GuestInfo {
        /**
         * Five of the strings start with non-null initial values, while refCode and id start null.
         */
        @Expose
        @SerializedName("hotel_id")
        private String hotelId = "";
        @Expose
        @SerializedName("hotel_app_key")
        private String hotelAppKey = "";
        @Expose
        @SerializedName("token")
        private String token = "";
        @Expose
        @SerializedName("room_id")
        private String roomId = "";
        @Expose
        @SerializedName("room_number")
        private String roomNumber = "";
        /**
         * Uses the same JSON key, ref_code, as the top-level list in PushNotification, but here
         * holds a single string.
         */
        @Expose
        @SerializedName("ref_code")
        private String refCode;
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * The field keeps the name is_admin, and its getter is is_admin() rather than a bean-style
         * isAdmin.
         */
        @Expose
        @SerializedName("is_admin")
        private boolean is_admin;

        public String getHotelAppKey() {
            return hotelAppKey;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getId() {
            return id;
        }

        public String getRefCode() {
            return refCode;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getToken() {
            return token;
        }

        public boolean is_admin() {
            return is_admin;
        }

        public void setHotelAppKey(String hotelAppKey) {
            this.hotelAppKey = hotelAppKey;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public void setRefCode(String refCode) {
            this.refCode = refCode;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
