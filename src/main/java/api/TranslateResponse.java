/*
 * Carries the result of a translate call, read from the translated_text key.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * A translated text.
 */
public class TranslateResponse {

    @Expose @SerializedName("translated_text") private String translatedText;

    public String getTranslatedText() { return translatedText; }
}
