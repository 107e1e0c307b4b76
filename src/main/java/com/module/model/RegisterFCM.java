/*
 * Holds the Status, Message and Param strings, filled by Gson from JSON keys of the same names and
 * copied across parcels by RegisterFCM$$Parcelable through these exact field names.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterFCM {

    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Param")
    private String Param;

    public String getMessage() {
        return Message;
    }

    public String getParam() {
        return Param;
    }

    public String getStatus() {
        return Status;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setParam(String param) {
        Param = param;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
