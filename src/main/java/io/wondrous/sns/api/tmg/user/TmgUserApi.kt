package io.wondrous.sns.api.tmg.user

import io.wondrous.sns.api.tmg.profile.response.ProfileResponse

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The status and id streams come from the login state; cachedUserId() is the only synchronous
 * read.
 */
interface TmgUserApi {

    /**
     * Observable of whether or not a user is logged in, as well as the user id, if they are logged in.
     */
    fun currentUserStatus(): Observable<UserStatus>

    /**
     * Observable of the signed in user id, if present.
     */
    fun currentUserId(): Observable<String>

    /**
     * Get the synchronous cached user ID, if possible.
     */
    fun cachedUserId(): String?

    /**
     * Observable who is the current user.
     */
    fun currentUser(): Observable<ProfileResponse>

    /**
     * Get the identifier of the given provider for a TMG user id.
     */
    fun getProviderIdentifier(provider: String, tmgUserId: String): Single<String>

    /**
     * Returns the TMG user id for an identifier of the given provider.
     */
    fun getTmgIdentifier(provider: String, providerId: String): Single<String>

    /**
     * End the user session.
     */
    fun logout()
}
