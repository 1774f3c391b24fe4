/*
 * Maps a JSON object to a ConnectionDetail built from three booleans, "isViewed", "isSuperLike"
 * and "isBoost". ConversationDeserializer creates this class directly for each conversation's
 * "connectionDetail" member. Non-object input results in null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.ConnectionDetail;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Deserializer for JSON responses that contain a ConnectionDetail.
 */

public class ConnectionDetailDeserializer implements JsonDeserializer<ConnectionDetail> {

    public static final String KEY_VIEWED = "isViewed";
    public static final String KEY_SUPER_LIKE = "isSuperLike";
    public static final String KEY_BOOST = "isBoost";

    @Override
    public ConnectionDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        ConnectionDetail connectionDetail = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;

            final boolean isViewed = GsonUtil.getBoolean(jsonObj, KEY_VIEWED);
            final boolean isSuperLike = GsonUtil.getBoolean(jsonObj, KEY_SUPER_LIKE);
            final boolean isBoost = GsonUtil.getBoolean(jsonObj, KEY_BOOST);
            // The constructor takes the flags by position as viewed, super-like and boost;
            // swapping two of them would still compile but would mislabel the flags.
            connectionDetail = new ConnectionDetail(isViewed, isSuperLike, isBoost);
        }

        return connectionDetail;
    }
}
