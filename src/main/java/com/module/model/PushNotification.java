/*
 * Models a push notification payload mapped by Gson: title, message, a nested DataRef and a list
 * of reference codes. The Parcelable classes get and set these fields by their Java names, so
 * renaming a field needs the same change there.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotification {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data_ref")
    private PushNotification.DataRef dataRef;
    /**
     * Uses the same JSON key, ref_code, as the DataRef string field, but at the top level it holds
     * a list of strings.
     */
    @Expose
    @SerializedName("ref_code")
    private List<String> refCode = null;

    public PushNotification.DataRef getDataRef() {
        return dataRef;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getRefCode() {
        return refCode;
    }

    public String getTitle() {
        return title;
    }

    public void setDataRef(PushNotification.DataRef dataRef) {
        this.dataRef = dataRef;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefCode(List<String> refCode) {
        this.refCode = refCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DataRef {
        @Expose
        @SerializedName("ref_code")
        private String ref_code;

        public String getContentType() {
            return contentType;
        }

        public String getRef_code() {
            return ref_code;
        }

        public void setRef_code(String ref_code) {
            this.ref_code = ref_code;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        /**
         * Maps the JSON key content_type. Its position after the accessors has no effect on Gson
         * mapping or on parcel order.
         */
        @Expose
        @SerializedName("content_type")
        private String contentType;

    }
}
