/*
 * Holds a link, a message text and an is_trip_advisor flag, which Gson fills from JSON keys of the
 * same names and the Parcel code sets by field name.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodByeMessage {

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("is_trip_advisor")
    @Expose
    private boolean is_trip_advisor;

    public String getLink ()
    {
        return link;
    }

    public String getMessage ()
    {
        return message;
    }

    public boolean is_trip_advisor ()
    {
        return is_trip_advisor;
    }

    public void setIs_trip_advisor (boolean is_trip_advisor)
    {
        this.is_trip_advisor = is_trip_advisor;
    }

    public void setLink (String link)
    {
        this.link = link;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }




}
