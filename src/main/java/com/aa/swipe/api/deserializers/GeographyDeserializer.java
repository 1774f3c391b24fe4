/*
 * Reads six string fields from a JSON object into a Geography: city, state, postal code, country,
 * dma and msa. Unlike most deserializers here, it casts without an instanceof check and relies on
 * the surrounding try. Input that is not a JsonObject therefore raises a ClassCastException, which
 * is caught and turns into a null result. UsersDeserializer calls this class directly with the
 * "geography" member of a users response.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.Geography;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * Deserializer for JSON responses that contain a Geography object.
 */

public class GeographyDeserializer implements JsonDeserializer<Geography> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = GeographyDeserializer.class.getName();
    public static final String KEY_CITY = "city";
    public static final String KEY_STATE = "state";
    public static final String KEY_POSTAL_CODE = "postalCode";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_DMA = "dma";
    public static final String KEY_MSA = "msa";

    //========================================================
    // JsonDeserializer<Geography>
    //========================================================

    @Override
    public Geography deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Stays null whenever the cast or any field read throws, since the assignment below is
        // skipped.
        Geography geography = null;

        try {
            final JsonObject jsonObj = (JsonObject) json;
            String city = GsonUtil.getString(jsonObj, KEY_CITY);
            String state = GsonUtil.getString(jsonObj, KEY_STATE);
            String postalCode = GsonUtil.getString(jsonObj, KEY_POSTAL_CODE);
            String country = GsonUtil.getString(jsonObj, KEY_COUNTRY);
            String dma = GsonUtil.getString(jsonObj, KEY_DMA);
            String msa = GsonUtil.getString(jsonObj, KEY_MSA);

            // The constructor takes the strings by position in the same order as the constants are
            // declared, so reordering the arguments would silently swap fields.
            geography = new Geography(city, state, postalCode, country, dma, msa);
        } catch (Exception e) {
            Timber.tag(TAG).a(e, "Could not parse Geography");
        }

        return geography;
    }
}
