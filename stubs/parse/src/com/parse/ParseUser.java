// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. The signed-in user: its session token goes with each cloud call. becomeInBackground
// takes the session token as given (the server checks it on each call) and makes that user current.
package com.parse;

import bolts.Task;

@ParseClassName("_User")
public class ParseUser extends ParseObject {
    private volatile String sessionToken;

    public ParseUser() {
        super("_User");
    }

    public static ParseUser getCurrentUser() {
        return ParseCorePlugins.getInstance().getCurrentUserController().get();
    }

    public static Task<ParseUser> getCurrentUserAsync() {
        return Task.forResult(getCurrentUser());
    }

    static String getCurrentSessionToken() {
        ParseUser user = getCurrentUser();
        return user != null ? user.getSessionToken() : null;
    }

    public static Task<ParseUser> becomeInBackground(final String sessionToken) {
        return Task.callInBackground(() -> {
            if (sessionToken == null || sessionToken.isEmpty()) {
                throw new ParseException(ParseException.INVALID_SESSION_TOKEN, "invalid session token");
            }
            ParseUser user = new ParseUser();
            user.sessionToken = sessionToken;
            ParseCorePlugins.getInstance().getCurrentUserController().set(user);
            return user;
        });
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /** True for the current user holding a session. */
    public boolean isAuthenticated() {
        return sessionToken != null && getCurrentUser() == this;
    }

    /** Drops the session; the current user is cleared when it is this one. */
    public Task<Void> logOutAsync(boolean revokeSession) {
        sessionToken = null;
        ParseObjectCurrentController controller = ParseCorePlugins.getInstance().getCurrentUserController();
        if (controller.get() == this) controller.set(null);
        return Task.forResult(null);
    }
}
