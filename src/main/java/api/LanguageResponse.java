package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * The language detected for a text.
 */
public class LanguageResponse {

    @Expose @SerializedName("language") private String language;

    public String getLanguage() { return language; }
}
