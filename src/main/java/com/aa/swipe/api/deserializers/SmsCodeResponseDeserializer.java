/*
 * Reads the reply to an SMS code request from a JSON object into an SmsCodeResponse made of a
 * success flag, a message string and a flag from "is_cellphone". That last key is in snake case,
 * unlike the camel-case keys elsewhere in this package, so it must match the payload's spelling
 * exactly. Non-object input yields null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.core.api.responses.SmsCodeResponse;
import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Deserializer for JSON responses that contain an SMS message code request response.
 */

public class SmsCodeResponseDeserializer implements JsonDeserializer<SmsCodeResponse> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = SmsCodeResponseDeserializer.class.getName();
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_IS_MOBILE = "is_cellphone";

    //========================================================
    // JsonDeserializer<SmsCodeResponse>
    //========================================================

    @Override
    public SmsCodeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Null default, returned when the input is not a JSON object.
        SmsCodeResponse codeResponse = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;
            final boolean success = GsonUtil.getBoolean(jsonObj, KEY_SUCCESS);
            final String message = GsonUtil.getString(jsonObj, KEY_MESSAGE);
            final boolean isMobile = GsonUtil.getBoolean(jsonObj, KEY_IS_MOBILE);

            // The constructor takes its values by position as success, message and mobile flag.
            codeResponse = new SmsCodeResponse(success, message, isMobile);
        }

        return codeResponse;
    }
}
