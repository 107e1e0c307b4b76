package com.module.model;

import v9.a_2;
import v9.c_2;

/**
 * Version record whose boxed fields may be null. Only serviceType is a primitive int, and it reads
 * as 0 when never set.
 */
public class LastVersion {

    @c_2("app_name")
    @a_2
    private String appName;
    @c_2("app_type")
    @a_2
    private Integer appType;
    @c_2("create_date")
    @a_2
    private String createDate;
    @c_2("device_name")
    @a_2
    private String deviceName;
    @c_2("device_type")
    @a_2
    private Integer deviceType;
    @c_2("id")
    @a_2
    private Integer id;
    /**
     * Boxed Boolean, so callers must check for null before unboxing it.
     */
    @c_2("is_force_update")
    @a_2
    private Boolean isForceUpdate;
    @c_2("service_type")
    @a_2
    private int serviceType;
    /**
     * Spelled servicename with a lower-case n; the parcel wrapper looks the field up by that exact
     * name.
     */
    @c_2("service_name")
    @a_2
    private String servicename;
    @c_2("update_date")
    @a_2
    private String updateDate;
    @c_2("version")
    @a_2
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
