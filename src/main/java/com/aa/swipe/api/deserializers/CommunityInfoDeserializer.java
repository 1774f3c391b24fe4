/*
 * Maps a JSON object to a CommunityInfo carrying the single long read from "peakTimeRemaining"; no
 * other field of the payload is consulted, and non-object input returns null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.CommunityInfo;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Deserializer for JSON responses that contain a CommunityInfo.
 */

public class CommunityInfoDeserializer implements JsonDeserializer<CommunityInfo> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = CommunityInfoDeserializer.class.getName();
    public static final String PEAK_TIME_REMAINING = "peakTimeRemaining";

    //========================================================
    // JsonDeserializer<CommunityInfo>
    //========================================================

    @Override
    public CommunityInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Null default, returned unchanged when the input is not a JSON object.
        CommunityInfo communityInfo = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;
            // Read as a long and passed straight to the constructor, so its units are whatever the
            // payload uses.
            final long peakTimeRemaining = GsonUtil.getLong(jsonObj, PEAK_TIME_REMAINING);
            communityInfo = new CommunityInfo(peakTimeRemaining);
        }

        return communityInfo;
    }
}
