/*
 * Holds names and urls string arrays filled by Gson or by parcel reflection; the getters return
 * the stored arrays themselves, not copies.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadFileModel {

    @Expose
    @SerializedName("names")
    private String[] names;

    @Expose
    @SerializedName("urls")
    private String[] urls;

    public String[] getNames() {
        return names;
    }

    public String[] getUrls() {
        return urls;
    }

}
