/*
 * Data object that Gson fills from the JSON keys enabled, items, module_id and module_name, and
 * that Modules$$Parcelable reads and writes by field name through reflection. enabled and items
 * stay null when their keys are missing, while moduleId falls back to 0.
 */
package com.module.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modules {

    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("items")
    @Expose
    private List<Items> items;
    @SerializedName("module_id")
    @Expose
    private int moduleId;
    @SerializedName("module_name")
    @Expose
    private String moduleName;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

}
