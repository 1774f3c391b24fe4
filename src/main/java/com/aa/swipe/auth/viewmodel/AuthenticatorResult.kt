/*
 * Closed set of outcomes that Authenticator publishes as results.
 */
package com.aa.swipe.auth.viewmodel

sealed interface AuthenticatorResult
