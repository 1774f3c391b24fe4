/*
 * Declares an open, empty OAuthManager implementation that subclasses can extend.
 */
package io.wondrous.sns

@SuppressWarnings("deprecation")
open class SnsOAuthManager() : OAuthManager {}
