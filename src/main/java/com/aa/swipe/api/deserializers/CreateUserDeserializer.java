/*
 * Turns a create-user JSON response into a CreateUserResponse by reading the same JSON twice. The
 * first pass goes through the context as a User, and the second goes through AuthTokenDeserializer
 * for the token and its expiration. Any exception from either step is caught, and the whole
 * response becomes null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.User;

import com.aa.core.api.responses.CreateUserResponse;
import com.aa.core.app.auth.AuthToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import timber.log.Timber;

public class CreateUserDeserializer implements JsonDeserializer<CreateUserResponse> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = CreateUserDeserializer.class.getName();

    //========================================================
    // JsonDeserializer<CreateUserResponse>
    //========================================================

    @Override
    public CreateUserResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // The user and the token are read from the same top-level object, so both sets of
            // fields sit side by side in the payload.
            User user = context.deserialize(json, User.class);
            AuthToken authToken = new AuthTokenDeserializer().deserialize(json, AuthToken.class, context);
            return new CreateUserResponse(authToken, user);
        } catch (Exception e) {
            // A failure in either part discards both, so callers get null and never a response
            // holding only one half.
            Timber.tag(TAG).b(e, "Unable to parse CreateUserResponse");
            return null;
        }
    }
}
