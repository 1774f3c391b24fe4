package com.aa.swipe.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the keys the app's requests are authorized with (the Authorization header): the API key of
 * the signed-in member and the anonymous key of a session before sign-in. Written from its callers
 * (ApiKeyInterceptor, AnonymousKeyInterceptor, DataCollectionRepo, RtnManager); the keys are kept in
 * private preferences so they outlive the process. An unset key reads as "".
 */
public class ApiKeyManager {
    private static final String PREFS_FILE = "API_KEY_PREFS_FILE";
    private static final String API_KEY = "apiKey";
    private static final String ANONYMOUS_KEY = "anonymousKey";

    private final SharedPreferences prefs;

    public ApiKeyManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public String getApiKey() {
        return prefs.getString(API_KEY, "");
    }

    /** A null key removes it (sign-out). */
    public void setApiKey(String apiKey) {
        prefs.edit().putString(API_KEY, apiKey).apply();
    }

    public boolean hasApiKey() {
        return !getApiKey().isEmpty();
    }

    public String getAnonymousKey() {
        return prefs.getString(ANONYMOUS_KEY, "");
    }

    public void setAnonymousKey(String anonymousKey) {
        prefs.edit().putString(ANONYMOUS_KEY, anonymousKey).apply();
    }
}
