package io.wondrous.sns

/**
 * Reading tmgAccessToken throws unless an implementation overrides it.
 */
interface OAuthManager {
    /**
     * Access token obtained from your own auth service, if you have one.
     */
    val tmgAccessToken: String?
        get() = throw UnsupportedOperationException("Not implemented")
}
