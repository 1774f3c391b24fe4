/*
 * Supplies a Parse token from the OAuth status stream: a logged-in status yields its access token
 * and an error status yields a failure.
 */
package io.wondrous.sns.live.auth

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.TmgOAuthStatus

internal class ParseTokenProviderOAuth constructor(
    private val oauthInterceptor: OAuthInterceptor
) : RxParseTokenProvider {

    override fun token(): Single<String> {
        // Only the leading Unknown values are skipped; any later status that is neither LoggedIn
        // nor Error maps to empty and is ignored, and firstOrError fails if the stream completes
        // before a token or error arrives.
        return oauthInterceptor.oAuthStatus
            .skipWhile {// wait for the status to finish updating
                it is TmgOAuthStatus.Unknown
            }
            .flatMap { status ->
                when (status) {
                    is TmgOAuthStatus.LoggedIn -> Observable.just(status.getAccessToken())
                    is TmgOAuthStatus.Error -> Observable.error(status.toOAuthError())
                    else -> Observable.empty()
                }
            }
            .firstOrError()
    }
}
