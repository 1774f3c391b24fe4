/*
 * Static helpers in the com.parse package. One chains local datastore setup with a local fetch of
 * an object, one waits on a Bolts task and surfaces failures as ParseException, and one forwards
 * the current-user lookup.
 */
package com.parse;

import androidx.annotation.RestrictTo;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;

import localstore.LocalDatastoreProvider;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Hoist {
    // Prepares the local datastore in the background, then fetches the object from it
    public static <T extends ParseObject> Task<T> fetchFromLocalDatastoreAsync(final LocalDatastoreProvider ds, final ParseObject po) {
        // Initialization runs on a background thread; if it throws, onSuccessTask skips the fetch
        // and passes that error on.
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ds.getDatastore().initialize();
                return null;
            }
        }).onSuccessTask(new Continuation<Void, Task<T>>() {
            @Override
            public Task<T> then(Task<Void> ignored) throws Exception {
                return po.fetchFromLocalDatastoreAsync();
            }
        });
    }

    public static <T> T wait(Task<T> t) throws ParseException {
        // ParseSettings relies on this to block until a session task has finished.
        return ParseTaskUtils.wait(t);
    }

    @Deprecated
    public static Task<ParseUser> getCurrentUserAsync() {
        return ParseUser.getCurrentUserAsync();
    }
}
