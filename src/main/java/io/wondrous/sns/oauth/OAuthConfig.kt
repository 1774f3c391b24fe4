package io.wondrous.sns.oauth

/**
 * An interface that defines the parameters needed to configure OAuth requests.
 * @property oAuthSecret The secret key used to authenticate your OAuth requests.
 * @property oAuthBaseUrl The base url used for OAuth requests.
 */
interface OAuthConfig {
    /**
     * Both values are non-null in the interface, so every implementation must supply them.
     */
    val oAuthSecret: String
    val oAuthBaseUrl: String
}
