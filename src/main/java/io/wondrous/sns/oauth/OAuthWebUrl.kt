package io.wondrous.sns.oauth

import android.net.Uri

class OAuthWebUrl internal constructor(
    private val interceptor: OAuthInterceptor
) {
    /**
     * Appends the current access token as a query parameter, unless there is no token
     * or the url already carries one.
     */
    fun withAccessToken(url: String): String = interceptor.token?.let { token ->
        val parsed = Uri.parse(url)
        // An existing access_token is kept as is, so the parameter is never duplicated or
        // overwritten.
        if (parsed.getQueryParameter("access_token") != null) {
            url
        } else {
            // For example, "/p?a=1" becomes "/p?a=1&access_token=T".
            parsed.buildUpon().appendQueryParameter("access_token", token).build().toString()
        }
    } ?: url

    companion object
}
