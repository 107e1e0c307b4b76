/*
 * Gson model whose cities array maps to a list of plain strings; the list is null if the key is
 * missing.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cities the local guide covers.
 */
public class WhatsOnCity {

    @Expose @SerializedName("cities") private List<String> cities;

    public List<String> getCities() { return cities; }
}
