/*
 * Describes a hotel's currency with a name, symbol, acronym and numeric id, filled from JSON by
 * Gson through the @SerializedName keys.
 */
package com.module.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelCurrency {
    @Expose
    @SerializedName(value = "currency_name")
    private String currencyName;
    @Expose
    @SerializedName(value = "symbol")
    private String symbol;
    @Expose
    @SerializedName(value = "acronym")
    private String acronym;

    @Expose
    @SerializedName(value = "id")
    private int id;

    /**
     * The three strings start empty rather than null, so a currency whose JSON lacks those keys
     * still returns strings, while id stays 0.
     */
    public HotelCurrency() {
        currencyName = "";
        symbol = "";
        acronym = "";
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
