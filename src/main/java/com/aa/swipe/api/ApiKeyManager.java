package com.aa.swipe.api;

import android.content.Context;
import android.content.SharedPreferences;
import token.TokenStore;

/**
 * Holds the keys the app's requests are authorized with (the Authorization header): the API key of
 * the signed-in member and the anonymous key of a session before sign-in. Written from its callers
 * (ApiKeyInterceptor, AnonymousKeyInterceptor, DataCollectionRepo, RtnManager). The member's key is the session
 * token the app's sign-in keeps in the token store (SessionManager.login; log-out clears it); the anonymous key is
 * kept in private preferences. An unset key reads as "".
 */
public class ApiKeyManager {
    private static final String PREFS_FILE = "API_KEY_PREFS_FILE";
    private static final String ANONYMOUS_KEY = "anonymousKey";

    private final SharedPreferences prefs;
    private final TokenStore tokenStore;

    public ApiKeyManager(Context context, TokenStore tokenStore) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        this.tokenStore = tokenStore;
    }

    public String getApiKey() {
        return tokenStore.getTag();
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
