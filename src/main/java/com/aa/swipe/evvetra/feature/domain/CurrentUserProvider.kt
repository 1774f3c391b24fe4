/*
 * Abstracts a suspending lookup of the current user that returns null when none is available.
 */
package com.aa.swipe.evvetra.feature.domain

public interface CurrentUserProvider {
    public suspend fun fetchCurrentUser(): CurrentUser?
}
