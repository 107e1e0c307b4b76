/*
 * Data object that Gson fills from JSON, each field bound to the snake_case key named in its
 * SerializedName. LastVersion$$Parcelable reads and writes the same fields by their Java names
 * through reflection, so renaming a field here means changing the matching string there. The boxed
 * Integer and Boolean fields stay null when their key is missing, and the parcel code keeps that
 * null, while serviceType is a primitive int and falls back to 0. The accessors only get and set,
 * with no checks.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastVersion {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_type")
    @Expose
    private Integer appType;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    @SerializedName("device_type")
    @Expose
    private Integer deviceType;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * getIsForceUpdate returns the Boolean itself, so unboxing it while it is null throws
     * NullPointerException.
     */
    @SerializedName("is_force_update")
    @Expose
    private Boolean isForceUpdate;
    /**
     * Primitive, so a missing key leaves 0, which cannot be told apart from a real 0.
     */
    @SerializedName("service_type")
    @Expose
    private int serviceType;
    /**
     * The JSON key is service_name while the field is servicename; the parcel code uses the field
     * name, not the key.
     */
    @SerializedName("service_name")
    @Expose
    private String servicename;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("version")
    @Expose
    private String version;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(Boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
