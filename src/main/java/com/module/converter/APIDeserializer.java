/*
 * Custom Gson deserializer that ignores the outer JSON object and decodes only the member named by
 * elementKey into modelClass, so a payload wrapped under one key can be read as a plain model.
 */
package com.module.converter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class APIDeserializer<T> implements JsonDeserializer<T> {
    private Class<T> modelClass;
    private String elementKey;

    public APIDeserializer(Class<T> modelClass, String elementKey) {
        this.modelClass = modelClass;
        this.elementKey = elementKey;
    }

    // Takes the member stored under elementKey and maps it onto modelClass.
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws if the input is not a JSON object; a missing key gives a null
        // element.
        JsonElement element = json.getAsJsonObject().get(elementKey);
        // A new Gson is built here, so adapters registered on the calling Gson do not apply to the
        // inner element.
        return new Gson().fromJson(element, modelClass);
    }
}
