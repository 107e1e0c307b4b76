package com.module.model;

import java.util.List;

import v9.a_2;
import v9.c_2;

/**
 * Module entry: enabled is a boxed Boolean that may be null, while moduleId is a primitive int
 * that defaults to 0.
 */
public class Modules {

    @c_2("enabled")
    @a_2
    private Boolean enabled;
    @c_2("items")
    @a_2
    private List<Items> items;
    @c_2("module_id")
    @a_2
    private int moduleId;
    @c_2("module_name")
    @a_2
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
