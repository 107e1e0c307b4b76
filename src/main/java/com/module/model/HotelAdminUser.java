/*
 * Holds a hotel administrator's account data as private fields with plain getters and setters and
 * no other logic. Gson maps JSON keys onto the fields through @SerializedName.
 * HotelAdminUser$$Parcelable reads and writes the same fields by their Java names through
 * reflection, so renaming a field here breaks that wrapper at run time rather than at compile
 * time.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelAdminUser {

    /**
     * Backs isChatEnable and setChatEnable; it is separate from the is_chat flag behind isChat.
     */
    @Expose
    @SerializedName(value = "chat_enable")
    private boolean chatEnable;

    /**
     * Has its own getter and setter, apart from the is_freecall flag behind isFreecall.
     */
    @Expose
    @SerializedName(value = "free_call_enable")
    private boolean freeCallEnable;

    @Expose
    @SerializedName(value = "hotel_id")
    private String hotelId;

    @Expose
    @SerializedName(value = "hotel_name")
    private String hotelName;

    @Expose
    @SerializedName(value = "token")
    private String token;

    @Expose
    @SerializedName(value = "first_name")
    private String firstName;

    @Expose
    @SerializedName(value = "last_name")
    private String lastName;

    @Expose
    @SerializedName(value = "is_chat")
    private boolean isChat;

    @Expose
    @SerializedName(value = "hotel_app_key")
    private String hotelAppKey;

    /**
     * Null when nothing has set it; the parcel wrapper keeps null apart from an empty list.
     */
    @Expose
    @SerializedName(value = "permissions")
    private List<Permissions> permissions;

    /**
     * The JSON key is profile_image, not the field name.
     */
    @Expose
    @SerializedName(value = "profile_image")
    private String profileImg;

    @Expose
    @SerializedName(value = "role")
    private String role;

    @Expose
    @SerializedName(value = "role_name")
    private String roleName;


    @Expose
    @SerializedName(value = "is_freecall")
    private boolean isFreecall;
    private String[] contentType;

    @Expose
    @SerializedName(value = "email")
    private String email;

    /**
     * Has no JSON annotations; the parcel wrapper writes it through the BillType helper.
     */
    private BillType roleBillTypes;


    /**
     * hotelName starts as an empty string rather than null, so getHotelName returns a string until
     * a setter or parsed JSON replaces it; the other reference fields start as null.
     */
    public HotelAdminUser() {
        hotelName = "";
    }



    public String[] getContentType() {
        return contentType;
    }

    /**
     * Stores the array reference itself, so later changes by the caller show up here.
     */
    public void setContentType(String[] contentType) {
        this.contentType = contentType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Reads the is_chat flag, which is separate from chatEnable.
     */
    public boolean isChat() {
        return isChat;
    }

    public boolean isFreecall() {
        return isFreecall;
    }

    public void setFreecall(boolean freecall) {
        isFreecall = freecall;
    }

    public void setChat(boolean chat) {
        isChat = chat;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }


    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public boolean isFreeCallEnable() {
        return freeCallEnable;
    }

    public boolean isChatEnable() {
        return chatEnable;
    }

    public void setChatEnable(boolean chatEnable) {
        this.chatEnable = chatEnable;
    }

    public void setFreeCallEnable(boolean freeCallEnable) {
        this.freeCallEnable = freeCallEnable;
    }

    /**
     * Returns the list itself, so a caller that edits it changes this object.
     */
    public List<Permissions> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permissions> permissions) {
        this.permissions = permissions;
    }

    public String getHotelAppKey() {
        return hotelAppKey;
    }

    public void setHotelAppKey(String hotelAppKey) {
        this.hotelAppKey = hotelAppKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public BillType getRoleBillTypes() {
        return roleBillTypes;
    }

    public void setRoleBillTypes(BillType roleBillTypes) {
        this.roleBillTypes = roleBillTypes;
    }

}
