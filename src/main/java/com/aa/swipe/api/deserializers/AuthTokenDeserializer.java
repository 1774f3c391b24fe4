/*
 * Builds an AuthToken from a JSON object by reading the "token" string and passing the "expires"
 * value to the deserialization context as a Date. That Date is then stored as epoch milliseconds.
 * If converting the expiration throws, the exception is caught and the token is still returned
 * with an expiration of 0. Input that is not a JSON object yields null. CreateUserDeserializer
 * calls this class directly on the same JSON it uses for the user.
 */
package com.aa.swipe.api.deserializers;

import com.aa.core.app.auth.AuthToken;
import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;

import timber.log.Timber;

/**
 * Deserializer for JSON responses that contain an auth token.
 */

public class AuthTokenDeserializer implements JsonDeserializer<AuthToken> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = AuthTokenDeserializer.class.getName();
    public static final String KEY_TOKEN = "token";
    public static final String KEY_EXPIRATION = "expires";

    //========================================================
    // JsonDeserializer<AuthToken>
    //========================================================

    @Override
    public AuthToken deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // The instanceof check also rejects null, JSON null, arrays and primitives, and all of
        // them fall through to the null return.
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;

            final String token = GsonUtil.getString(jsonObj, KEY_TOKEN);

            // Parse expiration date
            long expires = 0;
            // The try covers only the expiration, so a bad date never discards the token itself.
            try {
                Date expiresDate = (Date) context.deserialize(jsonObj.get(KEY_EXPIRATION), Date.class);
                // A null Date maps to 0, the same value left in place when conversion throws.
                expires = (expiresDate == null) ? 0 : expiresDate.getTime();
            } catch (Exception e) {
                Timber.tag(TAG).e("Could not retrieve expiration");
            }

            return new AuthToken(token, expires);
        }

        return null;
    }
}
