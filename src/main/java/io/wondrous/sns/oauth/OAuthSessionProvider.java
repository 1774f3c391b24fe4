/*
 * Supplies a nullable OAuth session string and a worker-thread hook, a no-op by default, for
 * invalidating it.
 */
package io.wondrous.sns.oauth;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public interface OAuthSessionProvider {

    @Nullable
    String getSession();

    @WorkerThread
    default void invalidateSessionToken() {
    }
}
