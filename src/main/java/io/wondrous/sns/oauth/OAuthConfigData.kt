/*
 * Holds an OAuth secret and base url as an immutable value.
 */
package io.wondrous.sns.oauth

data class OAuthConfigData(
    override val oAuthSecret: String,
    override val oAuthBaseUrl: String
) : OAuthConfig
