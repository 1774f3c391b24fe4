/*
 * Maps a JSON object of search settings to a SearchCriteria holding a distance, the gender sought,
 * an age range and a display string for the distance. The gender arrives as an int and is
 * converted through Gender.forValue before construction. The other numbers are passed through
 * exactly as read, and non-object input yields null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.Gender;
import com.aa.swipe.model.SearchCriteria;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Deserializer for JSON responses that contain a Search Criteria.
 */

public class SearchCriteriaDeserializer implements JsonDeserializer<SearchCriteria> {

    //========================================================
    // Constants
    //========================================================

    public static final String KEY_DISTANCE = "searchDistance";
    public static final String KEY_GENDER = "genderSeeking";
    public static final String KEY_MIN_AGE = "minAge";
    public static final String KEY_MAX_AGE = "maxAge";
    public static final String KEY_SEARCH_DISTANCE_DISPLAY = "searchDistanceDisplay";

    //========================================================
    // JsonDeserializer<SearchCriteria>
    //========================================================

    @Override
    public SearchCriteria deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        SearchCriteria criteria = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;
            // The numeric distance and its display text are separate payload fields; the text is
            // not derived from the number here.
            final int distance = GsonUtil.getInt(jsonObj, KEY_DISTANCE);
            final int genderPref = GsonUtil.getInt(jsonObj, KEY_GENDER);
            final int minAge = GsonUtil.getInt(jsonObj, KEY_MIN_AGE);
            // minAge and maxAge are taken as sent, and nothing here checks that the minimum does
            // not exceed the maximum.
            final int maxAge = GsonUtil.getInt(jsonObj, KEY_MAX_AGE);
            final String distanceDisplay = GsonUtil.getString(jsonObj, KEY_SEARCH_DISTANCE_DISPLAY);

            // Converts the int code to the enum; what an unrecognized code produces depends on
            // Gender.forValue.
            Gender genderPreference = Gender.forValue(genderPref);

            criteria = new SearchCriteria(distance, genderPreference, minAge, maxAge, distanceDisplay);
        }

        return criteria;
    }
}
