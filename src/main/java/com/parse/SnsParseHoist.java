/*
 * A null user gets an already finished task, so callers can chain on it without a null check. The
 * no-argument form first looks up the current user and hands it to that same path.
 */
package com.parse;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import bolts.Continuation;
import bolts.Task;

/**
 * Logs out Parse users from within the com.parse package.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SnsParseHoist {
    public static Task<Void> logOutAsync(@Nullable ParseUser parseUser) {
        return parseUser == null ? Task.forResult(null) : parseUser.logOutAsync(false);
    }

    public static Task<Void> logOutAsync() {
        return ParseUser.getCurrentUserAsync()
                .onSuccessTask(new Continuation<ParseUser, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<ParseUser> task) throws Exception {
                        final ParseUser currentUser = task.getResult();
                        return logOutAsync(currentUser);
                    }
                });
    }
}
