/*
 * Converts the JSON object from a boost call into a BoostResponse. It holds the session id from
 * "sessionGuid" and the remaining boost time from "boostTimeRemainingInMs", read as a long count
 * of milliseconds. Anything other than a JSON object produces null rather than an exception.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.data.response.BoostResponse;
import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Deserializer for JSON responses that contain the response from a call to boost
 */

public class BoostResponseDeserializer implements JsonDeserializer<BoostResponse> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = BoostResponseDeserializer.class.getName();
    public static final String KEY_SESSION = "sessionGuid";
    /**
     * The value is in milliseconds, so it is read as a long; for example, a 30 minute boost would
     * be 1800000.
     */
    public static final String KEY_TIME_REMAINING = "boostTimeRemainingInMs";

    //========================================================
    // JsonDeserializer<BoostResponse>
    //========================================================

    @Override
    public BoostResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Starts as null and is replaced only inside the object branch, which is what gives the
        // null result for other input.
        BoostResponse boostResponse = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;
            final String session = GsonUtil.getString(jsonObj, KEY_SESSION);
            final long timeRemainingMillis = GsonUtil.getLong(jsonObj, KEY_TIME_REMAINING);
            boostResponse = new BoostResponse(session, timeRemainingMillis);
        }
        return boostResponse;
    }
}
