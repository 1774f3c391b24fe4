/*
 * Parses a users response from three members of a JSON object. Each object in the "users" array
 * becomes a User through the context, "geography" goes through GeographyDeserializer, and
 * "numberOfResults" is read as a number. The three are then combined with UsersResponse.Builder.
 * Any exception along the way is caught and replaced by an empty builder result, such as a
 * ClassCastException from non-object input or a NullPointerException when "users" or
 * "numberOfResults" is missing. Callers therefore get a UsersResponse instead of null even on
 * failure.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.Geography;
import com.aa.swipe.model.User;

import com.aa.core.api.responses.UsersResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Deserializer for JSON responses that contain an array of users.
 */

public class UsersDeserializer implements JsonDeserializer<UsersResponse> {

    //========================================================
    // Constants
    //========================================================

    public static final String TAG = UsersDeserializer.class.getName();
    public static final String KEY_USERS = "users";
    public static final String KEY_NUM_RESULTS = "numberOfResults";
    public static final String KEY_TIMESTAMP = "resultsGeneratedAt";
    public static final String KEY_GEOGRAPHY = "geography";

    //========================================================
    // JsonDeserializer<UsersResponse>
    //========================================================

    @Override
    public UsersResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        UsersResponse tUsers = null;
        try {
            JsonObject jsonObj = (JsonObject) json;
            // The users array is parsed first, so if it fails, the geography and the count are
            // never read.
            List<User> users = parseUsers(jsonObj.get(KEY_USERS).j(), context);
            // GeographyDeserializer catches its own errors and returns null, so a bad geography
            // does not trigger the fallback here; the response is simply built with a null
            // geography.
            Geography geography = new GeographyDeserializer().deserialize(jsonObj.get(KEY_GEOGRAPHY), Geography.class, context);
            tUsers = new UsersResponse.Builder().setNumberOfResults(jsonObj.get(KEY_NUM_RESULTS).i()).setGeography(geography).setUsers(users).build();
        } catch (Exception ex) {
            Timber.tag(TAG).a(ex, "Could not parse users");
            // The fallback is built with no setters called, so it carries whatever defaults the
            // builder provides.
            tUsers = new UsersResponse.Builder().build();
        }
        return tUsers;
    }

    /**
     * Only JsonObject entries are converted; other elements, such as nulls or numbers, are
     * skipped, so the list can be shorter than the array.
     */
    public final List<User> parseUsers(JsonArray usersArray, JsonDeserializationContext context) {
        List<User> users = new ArrayList<>();
        for (JsonElement je : usersArray) {
            if (je instanceof JsonObject) {
                User user = context.deserialize((JsonObject)je, User.class);
                users.add(user);
                // Each parsed user's age and id are written out through Timber under this class's
                // tag.
                Timber.tag(TAG).e("User: "+ user.getAge() + " - " + user.getId());
            }
        }
        return users;
    }
}
