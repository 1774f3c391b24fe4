/*
 * Implements TmgWebApi URL signing as one injected singleton that hands each URL to OAuthWebUrl.
 */
package io.wondrous.sns.api.tmg.web

import io.wondrous.sns.oauth.OAuthWebUrl

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TmgWebApiOAuth @Inject constructor(
    val oAuthWebUrl: OAuthWebUrl
) : TmgWebApi {

    /**
     * Returns whatever oAuthWebUrl.withAccessToken produces for the given url.
     */
    override fun sign(url: String): String = oAuthWebUrl.withAccessToken(url)
}
