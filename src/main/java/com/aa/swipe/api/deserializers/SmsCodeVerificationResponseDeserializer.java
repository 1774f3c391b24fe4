/*
 * Converts an SMS code verification reply into an SmsCodeVerificationResponse holding an access
 * token, an expiration Date and an int status. Unlike MessageDeserializer, it parses the date
 * locally with SimpleDateFormat rather than through the context. The whole read sits in one try,
 * so a missing or unparseable expiration makes the method return null even when the token is
 * present. Non-object input also yields null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.data.response.SmsCodeVerificationResponse;
import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Deserializer for JSON responses that contain an SMS message code verification response.
 */

public class SmsCodeVerificationResponseDeserializer implements JsonDeserializer<SmsCodeVerificationResponse> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = SmsCodeVerificationResponseDeserializer.class.getName();
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    public static final String KEY_EXPIRES = "expires";
    public static final String KEY_STATUS = "status";

    //========================================================
    // JsonDeserializer<SmsCodeVerificationResponse>
    //========================================================

    @Override
    public SmsCodeVerificationResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        SmsCodeVerificationResponse codeResponse = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;

            // Parse expiration date
            Date expires = null;
            try {
                String dateStr = GsonUtil.getString(jsonObj, KEY_EXPIRES);
                // A new formatter is made on each call, since SimpleDateFormat instances are not
                // thread-safe. The pattern has no zone field, so the text is read as time in the
                // default time zone, and parse(String) stops after the seconds without consuming
                // any trailing text.
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // If dateStr is null or does not match the pattern, parse throws, and control
                // jumps to the catch, which returns null.
                expires = f.parse(dateStr);

                // The token and status are read after the date, so a date failure skips them
                // entirely.
                final String accessToken = GsonUtil.getString(jsonObj, KEY_ACCESS_TOKEN);
                final int status = GsonUtil.getInt(jsonObj, KEY_STATUS);

                codeResponse = new SmsCodeVerificationResponse(accessToken, expires, status);
            } catch (Exception e) {
                // Every exception thrown in the block reaches this handler, not only those from
                // date parsing.
                Timber.tag(TAG).e("Could not retrieve expiration");
                return null;
            }
        }

        return codeResponse;
    }
}
