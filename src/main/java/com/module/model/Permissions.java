/*
 * Holds a permission group decoded from JSON by Gson: an id, a name and a list of Modules, each
 * mapped from its snake_case key by @SerializedName. Permissions$$Parcelable reads and writes
 * these fields by the names groupName, groupId and modules, so those names must stay in step.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions {

    @Expose
    @SerializedName("group_id")
    private int groupId;
    @Expose
    @SerializedName("group_name")
    private String groupName;
    /**
     * Null when never set; the parcel format keeps that apart from an empty list.
     */
    @Expose
    @SerializedName("modules")
    private List<Modules> modules;

    /**
     * @return The groupId
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * @return The groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return The modules
     */
    public List<Modules> getModules() {
        return modules;
    }

    /**
     * @param groupId
     *            The group_id
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * @param groupName
     *            The group_name
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @param modules
     *            The modules
     */
    public void setModules(List<Modules> modules) {
        this.modules = modules;
    }

}
