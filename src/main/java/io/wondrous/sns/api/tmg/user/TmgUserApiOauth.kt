/*
 * Turns the OAuth interceptor's status stream into user state for the TmgUserApi contract. Raw
 * statuses become UserStatus values, and an initialization step settles an Unknown start before
 * ids flow. Logged-in ids are shared and replayed, and each new id triggers a profile fetch. The
 * identifier lookups just unwrap ProviderIdentifierApi responses.
 */
package io.wondrous.sns.api.tmg.user

import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.TmgOAuthStatus

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

@Singleton
class TmgUserApiOauth @Inject constructor(
    private val oauth: OAuthInterceptor,
    private val profileApi: TmgProfileApi,
    private val idApi: ProviderIdentifierApi
): TmgUserApi {

    private var cachedUserId: String? = null

    private val oauthStatus: Observable<TmgOAuthStatus> = oauth.oAuthStatus

    private val userStatus: Observable<UserStatus> = oauthStatus
        .concatMap {
            // Only LoggedIn and LoggedOut become a UserStatus; Unknown and Error map to
            // Observable.empty() instead.
            when (it) {
                is TmgOAuthStatus.LoggedIn -> Observable.just(UserStatus.LoggedIn(it.getUserId()))
                is TmgOAuthStatus.LoggedOut -> Observable.just(UserStatus.LoggedOut)
                is TmgOAuthStatus.Unknown -> Observable.empty()
                is TmgOAuthStatus.Error -> Observable.empty()
            }
        }
        .doOnNext {
            // Runs only while something subscribes to userStatus, directly or through
            // authenticatedUserId; otherwise the field keeps its last value.
            cachedUserId = if (it is UserStatus.LoggedIn) it.userId else null
        }

    /**
     * Looks only at the first status. An Unknown start waits for an empty profile batch request on
     * the io scheduler. onErrorComplete turns an Error status or a failed request into completion,
     * so authenticatedUserId still proceeds.
     */
    private val initialization: Completable = oauthStatus
        .take(1)
        .switchMapCompletable {
            when (it) {
                is TmgOAuthStatus.LoggedIn -> Completable.complete()
                is TmgOAuthStatus.LoggedOut -> Completable.complete()
                is TmgOAuthStatus.Error -> Completable.error(it.toOAuthError())
                // status unknown: hit the network to get a status
                is TmgOAuthStatus.Unknown -> profileApi.getProfilesBatch(listOf()).ignoreElement().subscribeOn(Schedulers.io())
            }
        }
        .onErrorComplete()

    /**
     * Subscribes to userStatus only after initialization completes. Leading LoggedOut values are
     * skipped, and the next LoggedOut ends the stream. For example, LoggedOut, LoggedIn(a),
     * LoggedIn(a), LoggedIn(b), LoggedOut emits a, then b, then completes. replay(1).refCount()
     * shares one upstream and gives the latest id to new subscribers.
     */
    private val authenticatedUserId: Observable<String> = initialization
        .andThen(
            userStatus
                .skipWhile { it is UserStatus.LoggedOut }
        )
        .takeUntil { it is UserStatus.LoggedOut }
        .ofType(UserStatus.LoggedIn::class.java)
        .map { it.userId }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * switchMapSingle drops an in-flight fetch when a new id arrives, so only the latest user's
     * profile is emitted. A fetch error terminates this shared stream.
     */
    private val currentProfile: Observable<ProfileResponse> = authenticatedUserId
        .switchMapSingle { id ->
            profileApi.getProfile(id)
                .subscribeOn(Schedulers.io())
        }
        .replay(1)
        .refCount()

    override fun currentUserStatus(): Observable<UserStatus> = userStatus

    override fun currentUserId(): Observable<String> = authenticatedUserId

    /**
     * Prefers the id captured from userStatus and falls back to the interceptor's own value when
     * none is held.
     */
    override fun cachedUserId() = cachedUserId ?: oauth.userId()

    override fun currentUser(): Observable<ProfileResponse> = currentProfile

    override fun getProviderIdentifier(
        provider: String,
        tmgUserId: String
    ): Single<String> = idApi.getProviderIdentifier(provider, tmgUserId).map { it.providerId }

    override fun getTmgIdentifier(
        provider: String,
        providerId: String
    ): Single<String> = idApi.getTmgIdentifier(provider, providerId).map { it.tmgUserId }

    override fun logout() {
        // Once cleared, cachedUserId() depends only on oauth.userId().
        cachedUserId = null
        oauth.logout()
    }
}
