/*
 * Holds one record of user data and feature flags, which Gson fills from JSON keys named after
 * each field and the neighbouring Parcel code writes and reads by field name. toMap builds a
 * smaller map with only content_type, ref_code and a Firebase server timestamp for create_date,
 * leaving the other fields out. MenuFacilityID wraps one menu_id and is the element type of
 * menu_facil.
 */
package com.module.model;

import com.module.model.MappableModel;

import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeCallAdmin extends MappableModel {

    @SerializedName("last_onscreen")
    @Expose
    private long last_onscreen;

    @SerializedName("content_type")
    @Expose
    private String content_type;

    @SerializedName("is_onscreen")
    @Expose
    private boolean is_onscreen;

    @SerializedName("user_id")
    @Expose
    private long user_id;

    @SerializedName("last_login")
    @Expose
    private long last_login;

    /**
     * A boxed Boolean, unlike is_onscreen, so it can hold null; the Parcel code writes that null
     * as a -1 marker, and callers that unbox the getter's result must handle null.
     */
    @SerializedName("is_freecall_enable")
    @Expose
    private Boolean is_freecall_enable;

    @SerializedName("is_chat_enable")
    @Expose
    private Boolean is_chat_enable;

    @SerializedName("ref_code")
    @Expose
    private String ref_code;

    @SerializedName("create_date")
    @Expose
    private long create_date;

    /**
     * May be null, and the Parcel code keeps null and an empty list distinct.
     */
    @SerializedName("menu_facil")
    @Expose
    private List<MenuFacilityID> menu_facil;

    public String getContent_type ()
    {
        return content_type;
    }

    public long getCreate_date ()
    {
        return create_date;
    }

    public Boolean getIs_chat_enable ()
    {
        return is_chat_enable;
    }

    public Boolean getIs_freecall_enable ()
    {
        return is_freecall_enable;
    }

    public boolean getIs_onscreen ()
    {
        return is_onscreen;
    }

    public long getLast_login ()
    {
        return last_login;
    }

    public long getLast_onscreen ()
    {
        return last_onscreen;
    }

    public List<MenuFacilityID> getMenu_facil ()
    {
        return menu_facil;
    }

    public String getRef_code ()
    {
        return ref_code;
    }

    public long getUser_id ()
    {
        return user_id;
    }

    public void setContent_type (String content_type)
    {
        this.content_type = content_type;
    }

    public void setCreate_date (long create_date)
    {
        this.create_date = create_date;
    }

    public void setIs_chat_enable (Boolean is_chat_enable)
    {
        this.is_chat_enable = is_chat_enable;
    }

    public void setIs_freecall_enable (Boolean is_freecall_enable)
    {
        this.is_freecall_enable = is_freecall_enable;
    }

    public void setIs_onscreen (boolean is_onscreen)
    {
        this.is_onscreen = is_onscreen;
    }

    public void setLast_login (long last_login)
    {
        this.last_login = last_login;
    }

    public void setLast_onscreen (long last_onscreen)
    {
        this.last_onscreen = last_onscreen;
    }

    public void setMenu_facil (List<MenuFacilityID> menu_facil)
    {
        this.menu_facil = menu_facil;
    }

    public void setRef_code (String ref_code)
    {
        this.ref_code = ref_code;
    }

    public void setUser_id (long user_id)
    {
        this.user_id = user_id;
    }

    @Override
    public Map<String, Object> toMap(){


        // Only three keys go in, and null strings are stored as null values. For create_date,
        // Firebase Realtime Database replaces ServerValue.TIMESTAMP with the server's own time
        // when the map is written.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("content_type", content_type);
        stringObjectHashMap.put("ref_code", ref_code);
        // create_date is filled with a shared placeholder value instead of the field
        stringObjectHashMap.put("create_date", ServerValue.TIMESTAMP);

        return stringObjectHashMap;
    }

    /**
     * Static so it can be built without an enclosing FreeCallAdmin, as the Parcel reader does with
     * new FreeCallAdmin.MenuFacilityID().
     */
    public static class MenuFacilityID
    {
        @SerializedName("menu_id")
        @Expose
        private int menu_id;

        public int getMenu_id ()
        {
            return menu_id;
        }

        public void setMenu_id (int menu_id)
        {
            this.menu_id = menu_id;
        }
    }




}
